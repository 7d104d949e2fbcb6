/*
 * Two-button dialog listener owned by a DomainPublishReceiver rather than by the activity;
 * onConfirm boxes the pressed button id and onCancel passes only itself to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class HomeActivity$DomainPublishReceiver$1 implements IDialogBtnClickListener {
    final HomeActivity.DomainPublishReceiver this$1;

    HomeActivity$DomainPublishReceiver$1(HomeActivity.DomainPublishReceiver this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onConfirm(int btnId) {
        OmasStub.omasVoid(1526, new Object[]{this, Integer.valueOf(btnId)});
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(1525, new Object[]{this});
    }
}
