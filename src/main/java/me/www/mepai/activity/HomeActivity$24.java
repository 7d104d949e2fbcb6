/*
 * Two-button dialog listener for the home activity; onConfirm boxes the pressed button id and
 * onCancel passes only this instance, each to OmasStub under a separate key.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class HomeActivity$24 implements IDialogBtnClickListener {
    final HomeActivity homeActivity;

    HomeActivity$24(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onConfirm(int btnId) {
        OmasStub.omasVoid(3807, new Object[]{this, Integer.valueOf(btnId)});
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(3806, new Object[]{this});
    }
}
