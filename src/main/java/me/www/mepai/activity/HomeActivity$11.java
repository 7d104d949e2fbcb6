/*
 * Two-button dialog listener for the home activity; onConfirm boxes the pressed button id, while
 * onCancel passes only this instance, each under its own OmasStub key.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class HomeActivity$11 implements IDialogBtnClickListener {
    final HomeActivity homeActivity;

    HomeActivity$11(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onConfirm(int btnId) {
        OmasStub.omasVoid(2701, new Object[]{this, Integer.valueOf(btnId)});
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(2700, new Object[]{this});
    }
}
