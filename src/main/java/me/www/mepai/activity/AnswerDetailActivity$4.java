/*
 * A touch listener whose onTouch result comes from OmasStub.omasBoolean. Returning true tells
 * Android the event was consumed, which stops the view's own handling of it.
 */
package me.www.mepai.activity;

import android.view.MotionEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$4 implements View.OnTouchListener {

	final /* synthetic */ AnswerDetailActivity this$0;

	AnswerDetailActivity$4(final AnswerDetailActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return OmasStub.omasBoolean(802, new Object[]{this, v, event});
	}

}
