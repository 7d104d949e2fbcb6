/*
 * Dialog button listener holding the activity; a click sends itself, the dialog and the pressed
 * button to OmasStub with a distinct id.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class QuestionAnswerActivity$2 implements DialogInterface.OnClickListener {
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$2(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(1702, new Object[]{this,  dialog,  which});
    }

}
