/*
 * Touch listener bound to the activity; OmasStub's boolean is returned to Android, where true
 * marks the touch as consumed.
 */
package me.www.mepai.activity;

import android.view.MotionEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

class QuestionAnswerActivity$5 implements View.OnTouchListener {
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$5(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return OmasStub.omasBoolean(1095, new Object[]{this,  v,  event});
    }
}
