/*
 * Editor action listener; OmasStub gets the view, action id and key event, and its result tells
 * Android whether the action was handled.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class QuestionAnswerActivity$6 implements TextView.OnEditorActionListener {
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$6(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return OmasStub.omasBoolean(355, new Object[]{this,  v,  actionId,  event});
    }
}
