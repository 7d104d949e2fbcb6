/*
 * TextWatcher for LoginActivity, built like the other watcher but with its own selectors. Each
 * callback forwards the watcher plus its arguments, in parameter order, to OmasStub.omasVoid.
 * Android calls beforeTextChanged, then onTextChanged, then afterTextChanged for each change.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class LoginActivity$3 implements TextWatcher {
    final /* synthetic */ LoginActivity this$0;

    LoginActivity$3(LoginActivity this$0) {
        this.this$0 = this$0;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(3318, new Object[]{this, s, start, count, after});
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(3319, new Object[]{this, s, start, before, count});
    }

    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(3317, new Object[]{this, s});
    }
}
