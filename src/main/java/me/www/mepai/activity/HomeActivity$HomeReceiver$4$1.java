/*
 * Runnable kept under the HomeReceiver$4 result listener that passes only itself to OmasStub when
 * run.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class HomeActivity$HomeReceiver$4$1 implements Runnable {
    final HomeActivity$HomeReceiver$4 this$2;

    HomeActivity$HomeReceiver$4$1(HomeActivity$HomeReceiver$4 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(3041, new Object[]{this});
    }
}
