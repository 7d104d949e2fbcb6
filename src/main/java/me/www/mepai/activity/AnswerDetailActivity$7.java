/*
 * A second touch listener with the same shape. The boolean from OmasStub.omasBoolean decides
 * whether Android treats the touch as consumed by this listener.
 */
package me.www.mepai.activity;

import android.view.MotionEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$7 implements View.OnTouchListener {

	final /* synthetic */ AnswerDetailActivity this$0;

	AnswerDetailActivity$7(final AnswerDetailActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return OmasStub.omasBoolean(2038, new Object[]{this, v, event});
	}
}
