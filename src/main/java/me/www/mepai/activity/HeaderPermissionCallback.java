/*
 * Answers a permission request by passing a grant to OmasStub.omasVoid as 2160 and a denial as
 * 2161. Each call carries only this callback, whose activity field links back to the screen.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class HeaderPermissionCallback implements PermissionsCallback {
    private final MPSetNickNameAndHeaderActivity activity;

    HeaderPermissionCallback(MPSetNickNameAndHeaderActivity mpSetNickNameAndHeaderActivity) {
        this.activity = mpSetNickNameAndHeaderActivity;
    }

    @Override public void onPermissionGranted() {
        OmasStub.omasVoid(2160, new Object[]{this});
    }

    @Override public void onPermissionsDenied() {
        OmasStub.omasVoid(2161, new Object[]{this});
    }
}
