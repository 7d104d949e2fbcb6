/*
 * Click listener bound to one activity; onClick hands itself and the clicked view to OmasStub
 * under index 3607.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ClickHandler implements View.OnClickListener {
	final ClassDetailActivity activity;

	ClickHandler(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(3607, new Object[]{this, v});
	}
}
