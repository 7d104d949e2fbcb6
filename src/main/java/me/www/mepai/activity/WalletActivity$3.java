/*
 * Another WalletActivity click listener; only its integer differs from the other listeners when it
 * forwards itself and the view.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class WalletActivity$3 implements View.OnClickListener {
    final WalletActivity this$0;

    WalletActivity$3(WalletActivity walletactivity) {
        this$0 = walletactivity;
    }

    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(2379, new Object[]{this, view});
    }
}
