/*
 * Click listener holding one activity; each click goes to OmasStub under index 679 with the
 * listener and the view.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ClickListener9 implements View.OnClickListener {
	final ClassDetailActivity activity;

	ClickListener9(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(679, new Object[]{this, v});
	}
}
