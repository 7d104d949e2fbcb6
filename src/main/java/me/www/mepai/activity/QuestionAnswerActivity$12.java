/*
 * Dialog button listener bound to the activity; its click passes itself, the dialog and the button
 * index to OmasStub under its own id.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class QuestionAnswerActivity$12 implements DialogInterface.OnClickListener {
    final QuestionAnswerActivity activity;


    QuestionAnswerActivity$12(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(3680, new Object[]{this,  dialog,  which});
    }

}
