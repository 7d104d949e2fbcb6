/*
 * Click listener for WalletActivity; onClick passes itself and the view to OmasStub.omasVoid with
 * a fixed integer.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class WalletActivity$2 implements View.OnClickListener {
    final WalletActivity this$0;

    WalletActivity$2(WalletActivity walletactivity) {
        this$0 = walletactivity;
    }

    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(2117, new Object[]{this, view});
    }
}
