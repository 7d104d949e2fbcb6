/*
 * Click listener tied to one activity; onClick forwards itself and the clicked view under OmasStub
 * index 1417.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ClickListener5 implements View.OnClickListener {
	final ClassDetailActivity activity;

	ClickListener5(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(1417, new Object[]{this, v});
	}
}
