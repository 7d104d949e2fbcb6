/*
 * Permission callback bound to a PushArticleActivity; the granted outcome and the denied outcome
 * each pass only this callback to OmasStub.omasVoid, each under its own integer selector.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class PushArticleActivity$1 implements PermissionsCallback {
    final PushArticleActivity activity;

    PushArticleActivity$1(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(442, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(443, new Object[]{this});
    }
}
