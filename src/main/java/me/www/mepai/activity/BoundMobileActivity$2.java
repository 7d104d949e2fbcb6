/*
 * Second text watcher for a BoundMobileActivity with the same shape as BoundMobileActivity$1, but
 * its callbacks go to indices 3682 to 3684. Because the indices differ, its events are handled
 * apart from the first watcher's.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class BoundMobileActivity$2 implements TextWatcher {

	/**
	 * Owning activity, set once in the constructor and reached through this watcher when it is
	 * passed first in the array.
	 */
	final  BoundMobileActivity activity;

	BoundMobileActivity$2(BoundMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		OmasStub.omasVoid(3684, new Object[]{this, text, start, before, count});
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		OmasStub.omasVoid(3683, new Object[]{this, text, start, count, after});
	}

	@Override
	public void afterTextChanged(Editable editable) {
		OmasStub.omasVoid(3682, new Object[]{this, editable});
	}



}
