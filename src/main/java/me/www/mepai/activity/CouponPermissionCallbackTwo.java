/*
 * Second permission callback for the same activity, built like the first but with different stub
 * indices for granted and denied.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class CouponPermissionCallbackTwo implements PermissionsCallback {
    final ClassCouponDetailActivity activity;

    CouponPermissionCallbackTwo(ClassCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(2187, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(2188, new Object[]{this});
    }
}
