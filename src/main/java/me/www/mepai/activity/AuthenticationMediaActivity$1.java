/*
 * Receives the granted or denied result of a PermissionsCallback request and forwards each to the
 * OmasStub dispatcher, passing this so the handler can reach the activity held in this$0.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class AuthenticationMediaActivity$1 implements PermissionsCallback {

    final AuthenticationMediaActivity this$0;

    AuthenticationMediaActivity$1(AuthenticationMediaActivity activity) {
        this.this$0 = activity;
    }

    public void onPermissionGranted() {
        OmasStub.omasVoid(361, new Object[]{this});
    }

    public void onPermissionsDenied() {
        OmasStub.omasVoid(362, new Object[]{this});
    }
}
