/*
 * A second input filter for NameChangeActivity, with the same shape as the first but its own stub
 * key. Its returned CharSequence replaces source[start, end) in the edit, and a null return leaves
 * that text unchanged.
 */
package me.www.mepai.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.omes.scorpion.OmasStub;

class NameChangeActivity$4 implements InputFilter {
	final NameChangeActivity this$0;

	NameChangeActivity$4(NameChangeActivity activity) {
		this$0 = activity;
	}

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		return (CharSequence)OmasStub.omasObject(2192, new Object[]{this, source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend)});
	}
}
