/*
 * Listener handed to MPLoginSuccessReceiver: it keeps its LoginActivity in this$0, and its
 * loginSuccess callback passes only itself to OmasStub.omasVoid under a fixed selector.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;

class LoginActivity$1 implements MPLoginSuccessReceiver.MPLoginSuccessInterface {
    final /* synthetic */ LoginActivity this$0;

    LoginActivity$1(LoginActivity this$0) {
        this.this$0 = this$0;
    }

    public void loginSuccess() {
        OmasStub.omasVoid(2566, new Object[]{this});
    }
}
