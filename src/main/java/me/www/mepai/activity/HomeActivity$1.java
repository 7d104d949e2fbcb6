/*
 * Login-success listener that keeps the home activity it was created with and hands each
 * loginSuccess call, with only itself, to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;

/**
 * 登录成功之后
 */
class HomeActivity$1 implements MPLoginSuccessReceiver.MPLoginSuccessInterface {
    final HomeActivity homeActivity;

    HomeActivity$1(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void loginSuccess() {
        OmasStub.omasVoid(1328, new Object[]{this});
    }
}
