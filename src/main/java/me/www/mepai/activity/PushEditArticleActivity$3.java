/*
 * Click listener for the editor screen. Each click's view goes with this listener to
 * OmasStub.omasVoid under id 1580.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class PushEditArticleActivity$3 implements View.OnClickListener {
    final PushEditArticleActivity this$0;

    PushEditArticleActivity$3(PushEditArticleActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(1580,new Object[]{this, view});
    }
}
