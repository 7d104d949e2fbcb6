/*
 * Dialog button listener for the avatar and nickname screen. A confirm goes to OmasStub as 3669
 * with its int type, and a cancel goes as 3668. PickerPermissionCallback is built around an
 * instance of it.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class PickerDialogListener implements IDialogBtnClickListener {
    private final MPSetNickNameAndHeaderActivity activity;

    PickerDialogListener(MPSetNickNameAndHeaderActivity mpSetNickNameAndHeaderActivity) {
        this.activity = mpSetNickNameAndHeaderActivity;
    }

    @Override public void onConfirm(int type) {
        OmasStub.omasVoid(3669, new Object[]{this, type});
    }

    @Override public void onCancel() {
        OmasStub.omasVoid(3668, new Object[]{this});
    }
}
