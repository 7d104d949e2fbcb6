/*
 * Focus change listener that forwards the view and the boxed hasFocus flag to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$25 implements View.OnFocusChangeListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$25(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        OmasStub.omasVoid(2269, new Object[]{this, v, Boolean.valueOf(hasFocus)});
    }
}
