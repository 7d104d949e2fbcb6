/*
 * Receives the outcome of a permission request for AuthenticationEditActivity and sends granted
 * and denied to OmasStub, each with its own fixed number.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class AuthenticationEditActivity$1 implements PermissionsCallback {
    /**
     * The owning activity, assigned once in the constructor.
     */
    final AuthenticationEditActivity this$0;

    AuthenticationEditActivity$1(AuthenticationEditActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(2778, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(2779, new Object[]{this});
    }
}
