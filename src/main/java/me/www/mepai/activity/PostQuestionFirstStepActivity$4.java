/*
 * Text watcher whose three callbacks each forward every argument to OmasStub, with consecutive ids
 * 1916, 1917 and 1918. Android calls beforeTextChanged, then onTextChanged, then afterTextChanged
 * for each edit.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class PostQuestionFirstStepActivity$4 implements TextWatcher {
    final PostQuestionFirstStepActivity this$0;

    PostQuestionFirstStepActivity$4(PostQuestionFirstStepActivity activity) {
        this$0 = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        OmasStub.omasVoid(1916, new Object[]{this, editable});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // s here is the text before the edit; count characters from start are about to be
        // replaced.
        OmasStub.omasVoid(1917, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(1918, new Object[]{this, s, start, before, count});
    }
}
