/*
 * Touch listener for one activity; onTouch returns the boolean from OmasStub index 2349, which
 * Android reads as whether the touch was consumed.
 */
package me.www.mepai.activity;

import android.view.MotionEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

class TouchListener implements View.OnTouchListener {
	final ClassDetailActivity activity;

	TouchListener(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return OmasStub.omasBoolean(2349, new Object[]{this, v, event});
	}
}
