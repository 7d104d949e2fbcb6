/*
 * Permission callback nested inside the click listener TickScanCaptureActivity$2. It stores that
 * listener, not the activity, in this$1, and its grant and deny methods each pass the callback to
 * OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class TickScanCaptureActivity$2$1 implements PermissionsCallback {
    final TickScanCaptureActivity$2 this$1;

    TickScanCaptureActivity$2$1(TickScanCaptureActivity$2 listener) {
        this$1 = listener;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(1465, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(1466, new Object[]{this});
    }
}
