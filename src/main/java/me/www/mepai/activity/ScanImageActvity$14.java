/*
 * Editor action listener for a text field; the omasBoolean result is returned unchanged, and true
 * tells the TextView that the action was handled. The event is null when the action comes from the
 * keyboard's action key rather than a key press.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$14 implements TextView.OnEditorActionListener {
    final ScanImageActvity this$0;

    ScanImageActvity$14(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return OmasStub.omasBoolean(2232, new Object[]{this, textView, actionId, event});
    }
}
