/*
 * Handles the keyboard action of a text field; the view, action id and key event go to OmasStub,
 * and a true result tells Android the action was consumed.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class PostQuestionTagActivity$5 implements TextView.OnEditorActionListener {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$5(PostQuestionTagActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return OmasStub.omasBoolean(940, new Object[]{this, v, actionId, event});
    }
}
