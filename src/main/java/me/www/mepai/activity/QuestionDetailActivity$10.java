/*
 * Permission callback that holds the activity plus values captured when it was built: a ShareBean,
 * a String array and an int array. Both outcomes pass only the callback itself to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.ShareBean;
import me.www.mepai.interfaces.PermissionsCallback;

class QuestionDetailActivity$10 implements PermissionsCallback {
    final /* synthetic */ QuestionDetailActivity this$0;
    final /* synthetic */ ShareBean val$shared;
    final /* synthetic */ String[] val$shareNames;
    final /* synthetic */ int[] val$shareImgs;

    /**
     * The parameter order differs from the field order because shared comes last here, so callers
     * must pass the activity, then the names, then the images, then the bean.
     */
    QuestionDetailActivity$10(QuestionDetailActivity this$0, String[] shareNames, int[] shareImgs, ShareBean shared) {
        super();
        this.this$0 = this$0;
        this.val$shareNames = shareNames;
        this.val$shareImgs = shareImgs;
        this.val$shared = shared;
    }

    @Override
    public void onPermissionGranted() {
        // Neither outcome passes arguments, so the captured bean and arrays can only be reached
        // through this object's fields.
        OmasStub.omasVoid(1913, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(1914, new Object[]{this});
    }
}
