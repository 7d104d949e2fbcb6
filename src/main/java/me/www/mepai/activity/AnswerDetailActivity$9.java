/*
 * A Runnable bound to AnswerDetailActivity. Its run method forwards only itself to
 * OmasStub.omasVoid under a fixed id.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$9 implements Runnable {

	final /* synthetic */ AnswerDetailActivity this$0;

	AnswerDetailActivity$9(final AnswerDetailActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void run() {
		OmasStub.omasVoid(2128, new Object[]{this});
	}
}
