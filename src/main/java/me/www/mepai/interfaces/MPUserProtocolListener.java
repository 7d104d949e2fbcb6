package me.www.mepai.interfaces;

/**
 * Buttons and links of the user protocol dialog (DialogUtils.showProtocolView).
 */
public interface MPUserProtocolListener {
    void clickAgreeBtn();

    void clickNotAgreeBtn();

    void clickUserProtocl();

    void clickPrivateProtocol();
}
