/*
 * Third WalletActivity click listener, forwarding itself and the clicked view to OmasStub with its
 * own fixed integer.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class WalletActivity$4 implements View.OnClickListener {
    final WalletActivity this$0;

    WalletActivity$4(WalletActivity walletactivity) {
        this$0 = walletactivity;
    }

    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(2237, new Object[]{this, view});
    }
}
