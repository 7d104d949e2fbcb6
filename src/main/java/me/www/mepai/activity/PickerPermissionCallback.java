/*
 * Permission callback tied to a PickerDialogListener instead of an activity. Grants go to OmasStub
 * as 598 and denials as 599, each call carrying only this callback.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class PickerPermissionCallback implements PermissionsCallback {
    private final PickerDialogListener listener;

    PickerPermissionCallback(PickerDialogListener pickerDialogListener) {
        this.listener = pickerDialogListener;
    }

    @Override public void onPermissionGranted() {
        OmasStub.omasVoid(598, new Object[]{this});
    }

    @Override public void onPermissionsDenied() {
        OmasStub.omasVoid(599, new Object[]{this});
    }
}
