/*
 * Focus listener for one activity that forwards the view and the new focus state, boxed to
 * Boolean, to OmasStub index 3848.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class FocusChangeHandler implements View.OnFocusChangeListener {
	final ClassDetailActivity activity;

	FocusChangeHandler(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		OmasStub.omasVoid(3848, new Object[]{this, v, hasFocus});
	}
}
