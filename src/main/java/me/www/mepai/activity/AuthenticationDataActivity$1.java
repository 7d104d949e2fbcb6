/*
 * Receives the outcome of a permission request for AuthenticationDataActivity; the granted and
 * denied cases each go to OmasStub with their own fixed number.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class AuthenticationDataActivity$1 implements PermissionsCallback {
    /**
     * Activity this callback belongs to; it is set once in the constructor and never reassigned.
     */
    final AuthenticationDataActivity this$0;

    AuthenticationDataActivity$1(AuthenticationDataActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(2258, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(2259, new Object[]{this});
    }
}
