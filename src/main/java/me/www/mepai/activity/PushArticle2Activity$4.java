/*
 * Text watcher whose three callbacks each forward their arguments to OmasStub under distinct keys.
 * Android calls beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit,
 * and changing the Editable in the last one triggers the watcher again.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class PushArticle2Activity$4 implements TextWatcher {
    final PushArticle2Activity this$0;

    PushArticle2Activity$4(PushArticle2Activity activity) {
        this$0 = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(1093, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(1094, new Object[]{this, s, start, before, count});
    }

    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(1092, new Object[]{this, s});
    }
}
