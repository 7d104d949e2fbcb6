/*
 * Permission-result callback kept under the DomainPublishReceiver confirm listener; a grant and a
 * denial each pass only this instance to OmasStub, under different keys.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class HomeActivity$DomainPublishReceiver$1$3 implements PermissionsCallback {
    final HomeActivity$DomainPublishReceiver$1 this$2;

    HomeActivity$DomainPublishReceiver$1$3(HomeActivity$DomainPublishReceiver$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(2120, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(2121, new Object[]{this});
    }
}
