/*
 * Permission callback for PushVideoActivity. A denial and a grant each pass this callback object
 * to OmasStub.omasVoid under their own fixed key, 2396 and 2395.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class PushVideoActivity$1 implements PermissionsCallback {
    final PushVideoActivity this$0;

    PushVideoActivity$1(PushVideoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(2396, new Object[]{this});
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(2395, new Object[]{this});
    }
}
