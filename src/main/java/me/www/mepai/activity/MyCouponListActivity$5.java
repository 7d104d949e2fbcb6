/*
 * Permission callback owned by a MyCouponListActivity. The granted and the denied outcome each
 * forward only the callback itself to OmasStub, each under its own key.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class MyCouponListActivity$5 implements PermissionsCallback {
    final MyCouponListActivity this$0;

    MyCouponListActivity$5(MyCouponListActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(420, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(421, new Object[]{this});
    }
}
