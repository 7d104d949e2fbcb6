/*
 * Click listener for a BoundMobileActivity that sends every click to OmasStub.omasVoid at index
 * 17, with itself and the clicked view.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class BoundMobileActivity$3 implements android.view.View.OnClickListener {

	final  BoundMobileActivity activity;

	BoundMobileActivity$3(BoundMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		OmasStub.omasVoid(17, new Object[]{this, view});
	}



}
