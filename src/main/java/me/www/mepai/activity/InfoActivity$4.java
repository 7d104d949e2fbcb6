/*
 * Another dialog button listener for InfoActivity, shaped like InfoActivity$11 but on different
 * OmasStub indices. onConfirm boxes its int after this.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

 class InfoActivity$4 implements IDialogBtnClickListener {
    final InfoActivity activity;

     InfoActivity$4(InfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(3, new Object[]{this});
    }

    @Override
    public void onConfirm(int i) {
        OmasStub.omasVoid(4, new Object[]{this, i});
    }
}
