/*
 * Click listener that keeps its creating activity and passes itself and each clicked view to
 * OmasStub.omasVoid under one fixed id.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class InterestSelectActivity$1 implements View.OnClickListener {
    final InterestSelectActivity this$0;

    InterestSelectActivity$1(InterestSelectActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(View view) {
        OmasStub.omasVoid(1397, new Object[]{this, view});
    }
}
