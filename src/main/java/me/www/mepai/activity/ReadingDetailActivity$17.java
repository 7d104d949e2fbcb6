/*
 * Permission callback holding the activity and a User fixed at construction. Granting and denying
 * each forward only this to OmasStub, so the captured user stays reachable from there through
 * val$user.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.User;
import me.www.mepai.interfaces.PermissionsCallback;

class ReadingDetailActivity$17 implements PermissionsCallback {
    final ReadingDetailActivity this$0;
    final User val$user;

    ReadingDetailActivity$17(ReadingDetailActivity activity, User user) {
        this.this$0 = activity;
        this.val$user = user;
    }

    public void onPermissionGranted() {
        OmasStub.omasVoid(733, new Object[]{this});
    }

    public void onPermissionsDenied() {
        OmasStub.omasVoid(734, new Object[]{this});
    }
}
