/*
 * Relays the four buttons of the user-protocol prompt to OmasStub, with each call carrying only
 * this listener; WelcomeActivity stays reachable through this$0.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.MPUserProtocolListener;

class WelcomeActivity$2 implements MPUserProtocolListener {
    final WelcomeActivity this$0;

    WelcomeActivity$2(WelcomeActivity welcomeActivity) {
        this$0 = welcomeActivity;
    }

    @Override // me.www.mepai.interfaces.MPUserProtocolListener
    public void clickAgreeBtn() {
        OmasStub.omasVoid(1932, new Object[]{this});
    }

    @Override // me.www.mepai.interfaces.MPUserProtocolListener
    public void clickNotAgreeBtn() {
        // Ids do not follow declaration order: not-agree is 1933, private protocol 1934 and user
        // protocol 1935, so match them by method, not by position.
        OmasStub.omasVoid(1933, new Object[]{this});
    }

    @Override // me.www.mepai.interfaces.MPUserProtocolListener
    public void clickUserProtocl() {
        OmasStub.omasVoid(1935, new Object[]{this});
    }

    @Override // me.www.mepai.interfaces.MPUserProtocolListener
    public void clickPrivateProtocol() {
        OmasStub.omasVoid(1934, new Object[]{this});
    }
}
