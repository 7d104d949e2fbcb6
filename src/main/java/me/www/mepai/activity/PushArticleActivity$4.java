/*
 * Click listener bound to a PushArticleActivity; onClick passes this and the clicked view to
 * OmasStub.omasVoid under one fixed selector.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class PushArticleActivity$4 implements View.OnClickListener {
    final PushArticleActivity activity;

    PushArticleActivity$4(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    public void onClick(View v) {
        OmasStub.omasVoid(2336, new Object[]{this, v});
    }
}
