/*
 * Dialog button listener for InfoActivity that forwards cancel and confirm to OmasStub. onConfirm
 * boxes its int after this, so onConfirm(1) sends {this, 1}.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

 class InfoActivity$11 implements IDialogBtnClickListener {
    final InfoActivity activity;

     InfoActivity$11(InfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(762, new Object[]{this});
    }

    @Override
    public void onConfirm(int i) {
        OmasStub.omasVoid(763, new Object[]{this, i});
    }
}
