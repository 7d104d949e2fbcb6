/*
 * An editor-action listener for a TextView. It sends the view, the action id and the key event
 * (which Android may pass as null) to OmasStub.omasBoolean, and the result reports whether the
 * action was handled.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$5 implements TextView.OnEditorActionListener {

	final /* synthetic */ AnswerDetailActivity this$0;

	AnswerDetailActivity$5(final AnswerDetailActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return OmasStub.omasBoolean(1919, new Object[]{this, v, actionId, event});
	}
}
