/*
 * Receives the outcome of a permission request for the editor screen. Each outcome goes to
 * OmasStub.omasVoid under its own fixed id, and only this callback object is passed.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class PushEditArticleActivity$1 implements PermissionsCallback {
    /**
     * Holds the enclosing editor. The constructor sets it once, and it is final, so it never
     * points at another activity.
     */
    final PushEditArticleActivity this$0;

    PushEditArticleActivity$1(PushEditArticleActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(2561,new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(2562,new Object[]{this});
    }
}
