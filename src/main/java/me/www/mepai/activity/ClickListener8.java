/*
 * Click listener for one activity that forwards clicks under index 1452. PermissionCallbackHandler
 * takes an instance of it as its owner.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ClickListener8 implements View.OnClickListener {
	final ClassDetailActivity activity;

	ClickListener8(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(1452, new Object[]{this, v});
	}
}
