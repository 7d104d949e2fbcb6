/*
 * Watches focus changes on a view. It forwards the view, a boxed focus flag and this listener to
 * OmasStub.omasVoid under id 1748.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class PushEditArticleActivity$2 implements View.OnFocusChangeListener {
    final PushEditArticleActivity this$0;

    PushEditArticleActivity$2(PushEditArticleActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        OmasStub.omasVoid(1748,new Object[]{this, v, Boolean.valueOf(hasFocus)});
    }
}
