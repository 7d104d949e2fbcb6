/*
 * A login-success callback that keeps the enclosing AnswerDetailActivity. Its loginSuccess method
 * passes only this object to OmasStub.omasVoid under a fixed id.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;

class AnswerDetailActivity$1 implements MPLoginSuccessReceiver.MPLoginSuccessInterface {

	final /* synthetic */ AnswerDetailActivity this$0;

	AnswerDetailActivity$1(final AnswerDetailActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void loginSuccess() {
		OmasStub.omasVoid(2711, new Object[]{this});
	}
}
