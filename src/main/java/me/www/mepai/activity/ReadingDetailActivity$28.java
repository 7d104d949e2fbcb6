/*
 * Click listener holding a content string fixed at construction; a click forwards only this and
 * the view.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$28 implements View.OnClickListener {
    final ReadingDetailActivity this$0;
    final String val$content;

    ReadingDetailActivity$28(ReadingDetailActivity activity, String content) {
        this.this$0 = activity;
        this.val$content = content;
    }

    public void onClick(View v) {
        OmasStub.omasVoid(1464, new Object[]{this, v});
    }
}
