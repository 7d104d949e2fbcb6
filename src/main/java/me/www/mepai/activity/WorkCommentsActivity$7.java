/*
 * Editor-action listener for a WorkCommentsActivity text field; the boolean from OmasStub tells
 * TextView whether the action was consumed, which decides whether default handling still runs.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class WorkCommentsActivity$7 implements TextView.OnEditorActionListener {
    final WorkCommentsActivity this$0;

    WorkCommentsActivity$7(WorkCommentsActivity workcommentsactivity) {
        this$0 = workcommentsactivity;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        return OmasStub.omasBoolean(3361, new Object[]{this, textview, i, keyevent});
    }
}
