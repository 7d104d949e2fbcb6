/*
 * A click listener for AnswerDetailActivity that forwards itself and the clicked view to
 * OmasStub.omasVoid under its own fixed id.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$6 implements View.OnClickListener {

	final /* synthetic */ AnswerDetailActivity this$0;

	AnswerDetailActivity$6(final AnswerDetailActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(1367, new Object[]{this, v});
	}
}
