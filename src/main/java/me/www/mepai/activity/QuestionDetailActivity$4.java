/*
 * Touch listener whose onTouch result comes from OmasStub.omasBoolean.
 */
package me.www.mepai.activity;

import android.view.MotionEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

class QuestionDetailActivity$4 implements View.OnTouchListener {
    final /* synthetic */ QuestionDetailActivity this$0;

    QuestionDetailActivity$4(QuestionDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Under Android's rules, returning true consumes the event, and the view's own
        // onTouchEvent then does not run.
        return OmasStub.omasBoolean(1865, new Object[]{this, v, event});
    }
}
