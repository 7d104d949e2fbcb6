/*
 * Runs after every global layout pass of the observed view tree until it is removed, and forwards
 * itself to OmasStub under id 446.
 */
package me.www.mepai.activity;

import android.view.ViewTreeObserver;

import com.omes.scorpion.OmasStub;

class WelcomeActivity$3 implements ViewTreeObserver.OnGlobalLayoutListener {
    final WelcomeActivity this$0;

    WelcomeActivity$3(WelcomeActivity welcomeActivity) {
        this$0 = welcomeActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        OmasStub.omasVoid(446, new Object[]{this});
    }
}
