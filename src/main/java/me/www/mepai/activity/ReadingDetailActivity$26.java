/*
 * Editor action listener that returns the stub's boolean; true consumes the action. The event
 * argument is null when the action comes from an IME button.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$26 implements TextView.OnEditorActionListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$26(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return OmasStub.omasBoolean(381, new Object[]{this, v, Integer.valueOf(actionId), event});
    }
}
