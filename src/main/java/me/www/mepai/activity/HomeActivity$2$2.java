/*
 * Runnable that keeps the HomeActivity$2 response listener; run passes only this instance to
 * OmasStub, so it carries no values of its own.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class HomeActivity$2$2 implements Runnable {
    final HomeActivity$2 this$1;

    HomeActivity$2$2(HomeActivity$2 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(2092, new Object[]{this});
    }
}
