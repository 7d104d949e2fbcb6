/*
 * Editor action listener bound to an AddCustomTagActivity. It forwards the view, the action id and
 * the event to OmasStub, and its boolean result tells Android whether the action was consumed.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class EditorActionListener implements TextView.OnEditorActionListener {

	final AddCustomTagActivity activity;

	EditorActionListener(AddCustomTagActivity activity0){
		activity = activity0;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return OmasStub.omasBoolean(730, new Object[] { this, v, Integer.valueOf(actionId), event });
	}
}
