/*
 * Confirm and cancel listener owned by the wallet withdraw share activity. onConfirm boxes the
 * chosen position and forwards it with the content string, while onCancel forwards only itself.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.ICheckDialogBtnClickListener;

class MPWalletWithdrawShareActivity$1 implements ICheckDialogBtnClickListener {
    final /* synthetic */ MPWalletWithdrawShareActivity activity;

    MPWalletWithdrawShareActivity$1(MPWalletWithdrawShareActivity mPWalletWithdrawShareActivity) {
        this.activity = mPWalletWithdrawShareActivity;
    }

    public void onConfirm(int position, String content) {
        OmasStub.omasVoid(2784, new Object[]{this, Integer.valueOf(position), content});
    }

    public void onCancel() {
        OmasStub.omasVoid(2783, new Object[]{this});
    }
}
