/*
 * Editor action listener whose answer to the TextView comes straight from OmasStub under id 3638.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class PostQuestionFirstStepActivity$5 implements TextView.OnEditorActionListener {
    final PostQuestionFirstStepActivity this$0;

    PostQuestionFirstStepActivity$5(PostQuestionFirstStepActivity activity) {
        this$0 = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Android treats true as the action being consumed.
        return OmasStub.omasBoolean(3638, new Object[]{this, view, actionId, event});
    }
}
