/*
 * Focus listener for a PushArticleActivity; onFocusChange boxes the hasFocus flag and passes this,
 * the view and the flag to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class PushArticleActivity$3 implements View.OnFocusChangeListener {
    final PushArticleActivity activity;

    PushArticleActivity$3(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        OmasStub.omasVoid(2288, new Object[]{this, v, Boolean.valueOf(hasFocus)});
    }
}
