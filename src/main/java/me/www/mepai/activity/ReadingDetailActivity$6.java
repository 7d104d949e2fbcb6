/*
 * Click listener that forwards this and the clicked view to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$6 implements View.OnClickListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$6(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(View v) {
        OmasStub.omasVoid(1915, new Object[]{this, v});
    }
}
