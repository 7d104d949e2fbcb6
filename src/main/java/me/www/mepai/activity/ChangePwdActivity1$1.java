/*
 * Text watcher for a ChangePwdActivity1 that sends the three TextWatcher callbacks to
 * OmasStub.omasVoid at indices 2290 to 2292. It passes itself first and then the callback's
 * arguments, with the ints boxed as Integer.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class ChangePwdActivity1$1 implements TextWatcher {

	/**
	 * Owning activity, set once in the constructor and reachable through this watcher when it is
	 * passed first.
	 */
	final  ChangePwdActivity1 activity;

	ChangePwdActivity1$1(ChangePwdActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		OmasStub.omasVoid(2292, new Object[]{this, text, start, before, count});
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		OmasStub.omasVoid(2291, new Object[]{this, text, start, count, after});
	}

	@Override
	public void afterTextChanged(Editable editable) {
		OmasStub.omasVoid(2290, new Object[]{this, editable});
	}



}
