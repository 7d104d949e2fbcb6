/*
 * Click listener for one activity; a click sends the listener and the view to OmasStub under index
 * 2959.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ClickListener6 implements View.OnClickListener {
	final ClassDetailActivity activity;

	ClickListener6(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(2959, new Object[]{this, v});
	}
}
