/*
 * A keyboard editor-action handler for an EditQuestionTagActivity. It forwards itself, the view,
 * the boxed action id and the KeyEvent, which may be null, to OmasStub. It returns the stub's
 * boolean, which tells the TextView whether the action was consumed.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class EditQuestionTagActivityEditorActionListener implements
		TextView.OnEditorActionListener {

	final EditQuestionTagActivity this$0;

	EditQuestionTagActivityEditorActionListener(EditQuestionTagActivity activity) {
		this$0 = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
		return OmasStub.omasBoolean(3814, new Object[] { this, textView,
				Integer.valueOf(i), keyevent });
	}
}
