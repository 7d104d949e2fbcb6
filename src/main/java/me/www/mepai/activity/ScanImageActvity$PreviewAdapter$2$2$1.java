/*
 * Permission result callback tied to the save click listener; both the granted outcome and the
 * denied outcome pass only this callback to OmasStub.omasVoid, each under its own index.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class ScanImageActvity$PreviewAdapter$2$2$1 implements PermissionsCallback {
    final ScanImageActvity$PreviewAdapter$2$2 this$3;

    ScanImageActvity$PreviewAdapter$2$2$1(ScanImageActvity$PreviewAdapter$2$2 listener) {
        this$3 = listener;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(1163, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(1164, new Object[]{this});
    }
}
