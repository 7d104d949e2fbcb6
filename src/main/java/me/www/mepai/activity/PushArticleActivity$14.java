/*
 * Permission callback holding a PushArticleActivity; onPermissionGranted and onPermissionsDenied
 * each pass only this to OmasStub.omasVoid, using two different selectors so the outcomes stay
 * distinct.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class PushArticleActivity$14 implements PermissionsCallback {
    final PushArticleActivity activity;

    PushArticleActivity$14(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    public void onPermissionGranted() {
        OmasStub.omasVoid(867, new Object[]{this});
    }

    public void onPermissionsDenied() {
        OmasStub.omasVoid(868, new Object[]{this});
    }
}
