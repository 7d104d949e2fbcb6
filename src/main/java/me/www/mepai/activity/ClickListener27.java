/*
 * Click listener holding one activity; each click forwards the listener and the view to OmasStub
 * with index 1444.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ClickListener27 implements View.OnClickListener {
	final ClassDetailActivity activity;

	ClickListener27(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(1444, new Object[]{this, v});
	}
}
