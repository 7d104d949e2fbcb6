/*
 * Click listener holding an ActiveCameramanaActivity; each click forwards this listener and the
 * clicked view to OmasStub entry 1260.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ActiveCameramanaActivity$1 implements View.OnClickListener {
    final ActiveCameramanaActivity this$0;

    ActiveCameramanaActivity$1(ActiveCameramanaActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1260, new Object[]{this, v});
    }
}
