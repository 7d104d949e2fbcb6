/*
 * Input filter for NameChangeActivity. Android calls it before each edit with the inserted range
 * source[start, end) and the replaced range dest[dstart, dend). Under the InputFilter contract, a
 * null result keeps the inserted text as typed, and any other result is used in its place.
 */
package me.www.mepai.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.omes.scorpion.OmasStub;

class NameChangeActivity$3 implements InputFilter {
	final NameChangeActivity this$0;

	NameChangeActivity$3(NameChangeActivity activity) {
		this$0 = activity;
	}

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		return (CharSequence)OmasStub.omasObject(2717, new Object[]{this, source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)});
	}
}
