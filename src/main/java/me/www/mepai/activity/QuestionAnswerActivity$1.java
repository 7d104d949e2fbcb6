/*
 * Dialog button listener tied to the answer activity; a click passes this listener, the dialog and
 * the pressed button to OmasStub for handling.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class QuestionAnswerActivity$1 implements DialogInterface.OnClickListener {
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$1(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(912, new Object[]{this,  dialog,  which});
    }

}
