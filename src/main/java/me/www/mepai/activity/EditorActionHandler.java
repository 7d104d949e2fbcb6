/*
 * Editor-action listener bound to one activity. The boolean from OmasStub index 1154 is returned
 * as it comes, and Android reads true as the action having been handled; actionId is boxed to
 * Integer.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class EditorActionHandler implements TextView.OnEditorActionListener {
	final ClassDetailActivity activity;

	EditorActionHandler(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return OmasStub.omasBoolean(1154, new Object[]{this, v, actionId, event});
	}
}
