/*
 * Timer task for the home activity; its run executes on the Timer's own background thread and
 * passes only itself to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import java.util.TimerTask;

class HomeActivity$6 extends TimerTask {
    final HomeActivity homeActivity;

    HomeActivity$6(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(68, new Object[]{this});
    }
}
