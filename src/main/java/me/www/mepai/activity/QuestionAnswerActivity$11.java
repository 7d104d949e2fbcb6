/*
 * Permission result callback holding the activity: a grant and a denial each pass this callback to
 * OmasStub, each under its own separate id.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class QuestionAnswerActivity$11 implements PermissionsCallback {
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$11(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(320, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(321, new Object[]{this});
    }

}
