/*
 * A StyleSpan that also forces fake bold text when drawing and when measuring, so the measured
 * width matches the bolded drawing.
 */
package me.www.mepai.util;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.StyleSpan;

@SuppressLint("ParcelCreator")
public class SearchStyleSpan extends StyleSpan {

	public SearchStyleSpan(int style) {
		super(style);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setFakeBoldText(true);
		super.updateDrawState(ds);
	}

	@Override
	public void updateMeasureState(TextPaint ds) {
		ds.setFakeBoldText(true);
		super.updateMeasureState(ds);
	}

}
