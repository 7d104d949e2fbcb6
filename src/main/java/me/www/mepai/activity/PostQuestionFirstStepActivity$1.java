/*
 * Dialog button listener whose click handling is done entirely by OmasStub; the enclosing activity
 * is kept in this$0 from construction.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class PostQuestionFirstStepActivity$1 implements DialogInterface.OnClickListener {
    final PostQuestionFirstStepActivity this$0;

    PostQuestionFirstStepActivity$1(PostQuestionFirstStepActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener, the dialog and the button index reach OmasStub in that order inside one
        // array.
        OmasStub.omasVoid(2155, new Object[]{this, dialog, which});
    }
}
