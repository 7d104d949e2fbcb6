/*
 * Dialog button listener tied to a PushArticleActivity; its onClick boxes which and sends this,
 * the dialog and that value to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class PushArticleActivity$13 implements DialogInterface.OnClickListener {
    final PushArticleActivity activity;

    PushArticleActivity$13(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(1225, new Object[]{this, dialog, Integer.valueOf(which)});
    }
}
