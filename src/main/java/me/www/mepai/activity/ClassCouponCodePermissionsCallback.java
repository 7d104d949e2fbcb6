/*
 * Permission result handler for ClassCouponCodeActivity: a grant calls getCouponCodeData again to
 * load the current page, and a denial does nothing.
 */
package me.www.mepai.activity;

import me.www.mepai.interfaces.PermissionsCallback;

class ClassCouponCodePermissionsCallback implements PermissionsCallback {

    final ClassCouponCodeActivity activity;

    ClassCouponCodePermissionsCallback(ClassCouponCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity.getCouponCodeData();
    }

    @Override
    public void onPermissionsDenied() {

    }
}
