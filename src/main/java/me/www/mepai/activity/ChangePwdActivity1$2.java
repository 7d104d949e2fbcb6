/*
 * Checked-change listener for a ChangePwdActivity1 that sends every toggle to OmasStub.omasVoid at
 * index 296. It passes itself, the button and the new state boxed as Boolean.
 */
package me.www.mepai.activity;

import android.widget.CompoundButton;

import com.omes.scorpion.OmasStub;

class ChangePwdActivity1$2 implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Owning activity, fixed at construction.
	 */
	final  ChangePwdActivity1 activity;

	ChangePwdActivity1$2(ChangePwdActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		OmasStub.omasVoid(296, new Object[]{this, button, isChecked});
	}



}
