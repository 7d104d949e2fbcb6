/*
 * Text watcher for a BoundMobileActivity that sends each of the three TextWatcher callbacks to
 * OmasStub.omasVoid, each under its own index. It packs itself first and then the callback's
 * arguments into an Object array, with the int offsets and counts boxed as Integer.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class BoundMobileActivity$1 implements TextWatcher {

	/**
	 * Owning activity, fixed once in the constructor and carried along whenever this watcher is
	 * passed as the first array slot.
	 */
	final  BoundMobileActivity activity;

	BoundMobileActivity$1(BoundMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		OmasStub.omasVoid(3058, new Object[]{this, text, start, before, count});
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		OmasStub.omasVoid(3057, new Object[]{this, text, start, count, after});
	}

	@Override
	public void afterTextChanged(Editable editable) {
		OmasStub.omasVoid(3056, new Object[]{this, editable});
	}



}
