/*
 * Runnable that keeps the HomeActivity$6 timer task and passes only itself to OmasStub when run.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class HomeActivity$6$1 implements Runnable {
    final HomeActivity$6 this$1;

    HomeActivity$6$1(HomeActivity$6 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(3298, new Object[]{this});
    }
}
