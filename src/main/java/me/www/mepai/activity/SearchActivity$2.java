/*
 * Watches text edits for SearchActivity. Each of the three TextWatcher callbacks packs the
 * listener and its own arguments into an array and sends it to OmasStub.omasVoid under a separate
 * index.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class SearchActivity$2 implements TextWatcher {
    final SearchActivity this$0;

    SearchActivity$2(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(827, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(828, new Object[]{this, s, start, before, count});
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Android calls this last, after beforeTextChanged and onTextChanged. Changing s here
        // would fire the watcher again.
        OmasStub.omasVoid(826, new Object[]{this, s});
    }
}
