/*
 * TextWatcher bound to a LoginActivity held in this$0. Each of the three edit callbacks packs the
 * watcher and that callback's own arguments into an Object array, in parameter order, and hands it
 * to OmasStub.omasVoid under its own selector. Android calls them in the order before, on, after
 * for every edit.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class LoginActivity$2 implements TextWatcher {
    final /* synthetic */ LoginActivity this$0;

    LoginActivity$2(LoginActivity this$0) {
        this.this$0 = this$0;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(771, new Object[]{this, s, start, count, after});
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(772, new Object[]{this, s, start, before, count});
    }

    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(770, new Object[]{this, s});
    }
}
