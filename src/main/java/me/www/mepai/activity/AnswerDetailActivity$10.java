/*
 * A dialog button listener bound to an AnswerDetailActivity. Its onClick passes itself, the dialog
 * and the pressed button index to OmasStub.omasVoid under a fixed id.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$10 implements DialogInterface.OnClickListener {
    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$10(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {

        OmasStub.omasVoid(3110, new Object[]{this, dialog, which});
    }
}
