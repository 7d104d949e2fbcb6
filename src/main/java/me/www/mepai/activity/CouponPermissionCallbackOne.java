/*
 * Permission callback for ClassCouponDetailActivity; the grant and denial outcomes each pass only
 * this callback to their own OmasStub call, so any use of the activity goes through the stored
 * field.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class CouponPermissionCallbackOne implements PermissionsCallback {
    final ClassCouponDetailActivity activity;

    CouponPermissionCallbackOne(ClassCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(1706, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(1707, new Object[]{this});
    }
}
