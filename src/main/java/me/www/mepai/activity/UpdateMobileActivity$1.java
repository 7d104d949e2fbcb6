/*
 * Text watcher for UpdateMobileActivity. Android calls its three methods in order for each edit,
 * and each passes its arguments to OmasStub under its own index.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class UpdateMobileActivity$1 implements TextWatcher {
    final UpdateMobileActivity this$0;

    UpdateMobileActivity$1(UpdateMobileActivity activity) {
        this$0 = activity;
    }

    /**
     * start and count mark the characters about to be replaced, and after is the length of the new
     * text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(1362, new Object[]{this, s, start, count, after});
    }

    /**
     * Here before old characters have already been replaced by count new ones, starting at start.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(1363, new Object[]{this, s, start, before, count});
    }

    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(1361, new Object[]{this, s});
    }
}
