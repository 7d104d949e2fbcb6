/*
 * Text watcher for NameChangeActivity. Android calls beforeTextChanged, then onTextChanged, then
 * afterTextChanged for each edit. Each callback forwards its arguments to OmasStub under its own
 * key, and the int positions are boxed with Integer.valueOf because the argument array holds only
 * objects.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class NameChangeActivity$1 implements TextWatcher {
	final NameChangeActivity this$0;

	NameChangeActivity$1(NameChangeActivity activity) {
		this$0 = activity;
	}

	public void afterTextChanged(Editable editable) {
		OmasStub.omasVoid(2616, new Object[]{this, editable});
	}

	public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
		OmasStub.omasVoid(2617, new Object[]{this, charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)});
	}

	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		OmasStub.omasVoid(2618, new Object[]{this, charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)});
	}
}
