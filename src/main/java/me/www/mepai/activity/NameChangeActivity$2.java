/*
 * Editor-action listener for NameChangeActivity. The action id is boxed for the stub, and the
 * stub's boolean result tells Android whether the action was handled; the event may be null for
 * some actions.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class NameChangeActivity$2 implements TextView.OnEditorActionListener {
	final NameChangeActivity this$0;

	NameChangeActivity$2(NameChangeActivity activity) {
		this$0 = activity;
	}

	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		return OmasStub.omasBoolean(586, new Object[]{this, textView, Integer.valueOf(actionId), event});
	}
}
