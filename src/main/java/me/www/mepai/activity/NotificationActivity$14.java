/*
 * Keyboard action listener for a NotificationActivity text field; it returns OmasStub's boolean
 * unchanged, and a true result tells Android the action was consumed.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class NotificationActivity$14 implements TextView.OnEditorActionListener {
    final NotificationActivity this$0;

    NotificationActivity$14(NotificationActivity activity) {
        this$0 = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null when the action was not triggered by an Enter key press, so whatever reads
        // it must allow for null.
        return OmasStub.omasBoolean(447, new Object[]{this, v, actionId, event});
    }
}
