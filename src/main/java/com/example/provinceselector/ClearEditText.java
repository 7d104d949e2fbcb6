/*
 * An EditText with a clear icon at its right end that shows only while the field has focus and
 * holds text, and that empties the field when a touch is released over it. The constructor takes
 * the right compound drawable from the layout, or a bundled one if there is none. It sizes that
 * drawable, hides it, and registers the view as its own focus and text listener. Those callbacks
 * then switch the right drawable between the icon and null, and onTouchEvent checks that slot
 * before testing where the tap landed.
 */
package com.example.provinceselector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import me.www.mepai.R;

public class ClearEditText extends EditText implements
		TextWatcher, View.OnFocusChangeListener {

	private Drawable clearDrawable;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Compound drawables come back in left, top, right, bottom order, so index 2 is the
		// right-hand one.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(
					R.drawable.sorlistview_emotionstore_progresscancelbtn);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so these must be set or the
		// icon has no size.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The right slot holds the icon only while it is visible, so taps are ignored while it is
		// hidden.
		if (getCompoundDrawables()[2] != null) {

			if (event.getAction() == MotionEvent.ACTION_UP) {
				// the touch is released inside the area of the clear icon
				boolean touchable = event.getX() > (getWidth()
						- getPaddingRight() - clearDrawable
							.getIntrinsicWidth())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				// Example: width 300, right padding 10 and icon width 40 clear the text for x
				// strictly between 250 and 290.
				if (touchable) {
					this.setText("");
				}
			}
		}

		// The event is still passed on, so normal cursor and focus handling runs even after a
		// clear.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	private void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		// Only the right slot changes; the other three drawables are read back and kept.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		// Fires for every edit, including the setText("") from the icon, which then hides the
		// icon.
		setClearIconVisible(s.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	public void setShakeAnimation() {
		// Moves from 0 to 10 pixels along x; the CycleInterpolator turns this into five
		// back-and-forth swings over 1000 ms.
		TranslateAnimation anim = new TranslateAnimation(0, 10, 0, 0);
		anim.setInterpolator(new CycleInterpolator(5));
		anim.setDuration(1000);
		// setAnimation attaches this as the view's next animation rather than starting it at once.
		this.setAnimation(anim);
	}
}
