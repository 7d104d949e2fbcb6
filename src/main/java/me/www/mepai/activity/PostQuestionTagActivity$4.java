/*
 * Watches an edit field's text; Android calls beforeTextChanged, onTextChanged and
 * afterTextChanged in that order for each change. Each callback passes its arguments to OmasStub
 * under its own index.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class PostQuestionTagActivity$4 implements TextWatcher {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$4(PostQuestionTagActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(3283, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(3284, new Object[]{this, s, start, before, count});
    }

    /**
     * Receives the live Editable, so any change made to s here triggers these callbacks again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(3282, new Object[]{this, s});
    }
}
