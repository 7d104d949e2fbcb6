/*
 * Click listener bound to one activity; onClick passes itself and the view to OmasStub with index
 * 3323.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ClickListener7 implements View.OnClickListener {
	final ClassDetailActivity activity;

	ClickListener7(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(3323, new Object[]{this, v});
	}
}
