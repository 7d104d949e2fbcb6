/*
 * Permission callback for TickScanCaptureActivity: the grant and deny methods each pass this
 * callback to OmasStub under separate indexes, with the activity held in this$0.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class TickScanCaptureActivity$1 implements PermissionsCallback {
    final TickScanCaptureActivity this$0;

    TickScanCaptureActivity$1(TickScanCaptureActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(1329, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(1330, new Object[]{this});
    }
}
