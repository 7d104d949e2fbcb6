/*
 * Dialog button listener holding the activity; a click hands itself, the dialog and the which
 * value to OmasStub with a distinct id.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class QuestionAnswerActivity$13 implements DialogInterface.OnClickListener {
    final QuestionAnswerActivity activity;
    QuestionAnswerActivity$13(QuestionAnswerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2477, new Object[]{this,  dialog,  which});
    }
}
