/*
 * Permission-result callback bound to a PublishActivity. The granted callback and the denied
 * callback each pass only this instance to OmasStub.omasVoid, under index 1837 and index 1838.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

  class PublishActivity$1 implements PermissionsCallback {
    final PublishActivity this$0;
    
    PublishActivity$1(PublishActivity activity) {
        super();
        this.this$0 = activity;
    }
    
    public void onPermissionGranted() {
        OmasStub.omasVoid(1837, new Object[]{this});
    }
    
    public void onPermissionsDenied() {
        OmasStub.omasVoid(1838, new Object[]{this});
    }
}
