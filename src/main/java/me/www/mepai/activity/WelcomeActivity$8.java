/*
 * Timer task whose run executes on the Timer's own background thread, not the UI thread, and
 * forwards itself to OmasStub under id 2118.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import java.util.TimerTask;

class WelcomeActivity$8 extends TimerTask {
    final WelcomeActivity this$0;

    WelcomeActivity$8(WelcomeActivity welcomeActivity) {
        this$0 = welcomeActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        OmasStub.omasVoid(2118, new Object[]{this});
    }
}
