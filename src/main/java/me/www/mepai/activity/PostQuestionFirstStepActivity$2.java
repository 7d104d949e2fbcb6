/*
 * Second dialog button listener for the same activity, built like the first but sending its clicks
 * to OmasStub under id 1797.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class PostQuestionFirstStepActivity$2 implements DialogInterface.OnClickListener {
    final PostQuestionFirstStepActivity this$0;

    PostQuestionFirstStepActivity$2(PostQuestionFirstStepActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is returned, so any effect of the click comes only from the OmasStub call.
        OmasStub.omasVoid(1797, new Object[]{this, dialog, which});
    }
}
