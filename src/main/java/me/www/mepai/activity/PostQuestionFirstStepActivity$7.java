/*
 * Permission callback that forwards both outcomes to OmasStub, using id 3817 when granted and 3818
 * when denied.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class PostQuestionFirstStepActivity$7 implements PermissionsCallback {
    final PostQuestionFirstStepActivity this$0;

    PostQuestionFirstStepActivity$7(PostQuestionFirstStepActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPermissionGranted() {
        // Only the callback itself is passed; no other arguments exist.
        OmasStub.omasVoid(3817, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(3818, new Object[]{this});
    }
}
