/*
 * Dialog listener whose confirm also carries a string next to the button id; onConfirm passes the
 * boxed id and that string to OmasStub, and onCancel passes only this instance.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.ICheckDialogBtnClickListener;

class HomeActivity$28 implements ICheckDialogBtnClickListener {
    final HomeActivity homeActivity;

    HomeActivity$28(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onConfirm(int btnId, String check) {
        OmasStub.omasVoid(2577, new Object[]{this, Integer.valueOf(btnId), check});
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(2576, new Object[]{this});
    }
}
