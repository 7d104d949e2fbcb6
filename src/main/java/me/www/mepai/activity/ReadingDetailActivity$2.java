/*
 * Login success callback that forwards only this to OmasStub, so the work reaches the activity
 * through this$0.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;

class ReadingDetailActivity$2 implements MPLoginSuccessReceiver.MPLoginSuccessInterface {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$2(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void loginSuccess() {
        OmasStub.omasVoid(471, new Object[]{this});
    }
}
