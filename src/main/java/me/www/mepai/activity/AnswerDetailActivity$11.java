/*
 * A second dialog button listener for AnswerDetailActivity, with the same shape as the first. It
 * forwards itself, the dialog and the button index under a different fixed id.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$11 implements DialogInterface.OnClickListener {

    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$11(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {

        OmasStub.omasVoid(2699, new Object[]{this, dialog, which});
    }

}
