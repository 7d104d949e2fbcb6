/*
 * Dialog button listener that captures the activity plus three strings at construction; onClick
 * passes this, the dialog and the boxed index to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class PushArticleActivity$9 implements DialogInterface.OnClickListener {
    final PushArticleActivity activity;
    final /* synthetic */ String val$coverPath;
    final /* synthetic */ String val$data;
    final /* synthetic */ String val$title;

    /**
     * Parameters arrive as data, title, cover path, unlike the field order above; callers must
     * keep that order.
     */
    PushArticleActivity$9(PushArticleActivity pushArticleActivity, String str, String str2, String str3) {
        this.activity = pushArticleActivity;
        this.val$data = str;
        this.val$title = str2;
        this.val$coverPath = str3;
    }

    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2401, new Object[]{this, dialog, Integer.valueOf(which)});
    }
}
