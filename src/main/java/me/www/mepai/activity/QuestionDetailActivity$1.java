/*
 * Login-success callback tied to a QuestionDetailActivity: the constructor keeps the activity, and
 * loginSuccess passes the listener itself to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;

class QuestionDetailActivity$1 implements MPLoginSuccessReceiver.MPLoginSuccessInterface {
    final /* synthetic */ QuestionDetailActivity this$0;

    QuestionDetailActivity$1(QuestionDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void loginSuccess() {
        OmasStub.omasVoid(869, new Object[]{this});
    }
}
