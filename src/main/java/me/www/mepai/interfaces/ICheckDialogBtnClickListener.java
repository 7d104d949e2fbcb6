package me.www.mepai.interfaces;

/**
 * Button callbacks of the DialogUtils dialogs that also hand back a text (a choice or a file path).
 */
public interface ICheckDialogBtnClickListener {
    void onConfirm(int position, String value);

    void onCancel();
}
