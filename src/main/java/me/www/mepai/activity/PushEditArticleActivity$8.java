/*
 * Button listener for an Android dialog. The dialog and the pressed button code, boxed to Integer,
 * go with this listener to OmasStub.omasVoid under id 1781.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class PushEditArticleActivity$8 implements DialogInterface.OnClickListener {
    final PushEditArticleActivity this$0;

    PushEditArticleActivity$8(PushEditArticleActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(1781,new Object[]{this, dialog, Integer.valueOf(which)});
    }
}
