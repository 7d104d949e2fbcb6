/*
 * Reacts to a login-success notification by passing only itself to OmasStub under id 3002; the
 * enclosing view client stays reachable through this$1.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;

class WebActivity$2$1 implements MPLoginSuccessReceiver.MPLoginSuccessInterface {
    final WebActivity$2 this$1;

    WebActivity$2$1(WebActivity$2 viewClient) {
        this$1 = viewClient;
    }

    @Override // me.www.mepai.broadcasttest.MPLoginSuccessReceiver.MPLoginSuccessInterface
    public void loginSuccess() {
        OmasStub.omasVoid(3002, new Object[]{this});
    }
}
