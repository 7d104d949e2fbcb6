/*
 * Editor-action listener for CreateTagActivity that forwards the view, action id and event to
 * OmasStub.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class CreateTagEditorActionListener implements TextView.OnEditorActionListener {
    final CreateTagActivity activity;

    CreateTagEditorActionListener(CreateTagActivity activity) {
        this.activity = activity;
    }

    /**
     * The stub's boolean is returned to Android as whether the editor action was handled.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return OmasStub.omasBoolean(2599, new Object[]{this, v, actionId, event});
    }
}
