/*
 * A click listener built with the enclosing activity and a content string captured at creation.
 * Its onClick forwards itself and the view to OmasStub.omasVoid, so val$content reaches that call
 * only through this object.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$2 implements View.OnClickListener {

    final /* synthetic */ AnswerDetailActivity this$0;
    final /* synthetic */ String val$content;

    AnswerDetailActivity$2(AnswerDetailActivity this$0, String val$content) {
        this.this$0 = this$0;
        this.val$content = val$content;
    }

    public void onClick(View v) {

        OmasStub.omasVoid(2521, new Object[]{this, v});
    }
}
