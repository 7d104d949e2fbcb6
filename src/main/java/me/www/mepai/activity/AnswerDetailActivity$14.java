/*
 * A view click listener for AnswerDetailActivity. Its onClick hands itself and the clicked view to
 * OmasStub.omasVoid under a fixed id.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$14 implements View.OnClickListener {

    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$14(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {

        OmasStub.omasVoid(2267, new Object[]{this, v});
    }

}
