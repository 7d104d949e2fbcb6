/*
 * Permission-result callback kept under HomeActivity$11; a grant and a denial each pass only this
 * instance to OmasStub under separate keys, so both outcomes arrive.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class HomeActivity$11$3 implements PermissionsCallback {
    final HomeActivity$11 this$1;

    HomeActivity$11$3(HomeActivity$11 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(3243, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(3244, new Object[]{this});
    }
}
