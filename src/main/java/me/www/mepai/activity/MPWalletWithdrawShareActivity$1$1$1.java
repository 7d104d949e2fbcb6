/*
 * Runnable built with a parent permission callback; running it hands only itself to OmasStub,
 * which can reach the parent through the field.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class MPWalletWithdrawShareActivity$1$1$1 implements Runnable {
    final /* synthetic */ MPWalletWithdrawShareActivity$1$1 parent;

    MPWalletWithdrawShareActivity$1$1$1(MPWalletWithdrawShareActivity$1$1 mPWalletWithdrawShareActivity$1$1) {
        this.parent = mPWalletWithdrawShareActivity$1$1;
    }

    public void run() {
        OmasStub.omasVoid(3185, new Object[]{this});
    }
}
