/*
 * Second text watcher for the same activity, shaped like the first but with its own three
 * integers. Android calls beforeTextChanged, onTextChanged and afterTextChanged in that order on
 * each edit, and each one forwards its arguments to OmasStub.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class UpdateUserMobileActivity$2 implements TextWatcher {
    final UpdateUserMobileActivity this$0;

    UpdateUserMobileActivity$2(UpdateUserMobileActivity updateusermobileactivity) {
        this$0 = updateusermobileactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        OmasStub.omasVoid(850, new Object[]{this, editable});
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        OmasStub.omasVoid(851, new Object[]{this, charsequence, i, j, k});
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        OmasStub.omasVoid(852, new Object[]{this, charsequence, i, j, k});
    }
}
