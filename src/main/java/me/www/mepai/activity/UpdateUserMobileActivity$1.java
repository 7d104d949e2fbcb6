/*
 * Text watcher tied to UpdateUserMobileActivity. Each of its three TextWatcher callbacks packs
 * this watcher and its own arguments into an Object array and passes it, with a fixed integer, to
 * OmasStub.omasVoid. Any response to typing therefore happens inside that call.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class UpdateUserMobileActivity$1 implements TextWatcher {
    final UpdateUserMobileActivity this$0;

    UpdateUserMobileActivity$1(UpdateUserMobileActivity updateusermobileactivity) {
        this$0 = updateusermobileactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        OmasStub.omasVoid(2344, new Object[]{this, editable});
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        OmasStub.omasVoid(2345, new Object[]{this, charsequence, i, j, k});
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        OmasStub.omasVoid(2346, new Object[]{this, charsequence, i, j, k});
    }
}
