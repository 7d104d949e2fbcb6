/*
 * TextWatcher tied to an OtherLoginActivity. For each edit Android calls beforeTextChanged,
 * onTextChanged and then afterTextChanged, and each of these passes itself and the edit details to
 * OmasStub under its own id.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class PasswordTextWatcher implements TextWatcher {

    final OtherLoginActivity activity;

    PasswordTextWatcher(OtherLoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        OmasStub.omasVoid(3326, new Object[]{this, charSequence, i, i1, i2});
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        OmasStub.omasVoid(3327, new Object[]{this, charSequence, i, i1, i2});
    }

    @Override
    public void afterTextChanged(Editable editable) {
        OmasStub.omasVoid(3325, new Object[]{this, editable});
    }
}
