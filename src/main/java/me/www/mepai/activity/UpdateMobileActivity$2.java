/*
 * Second text watcher for UpdateMobileActivity, shaped like the first but with its own indexes, so
 * the edits it sees are handled apart from the first watcher's.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class UpdateMobileActivity$2 implements TextWatcher {
    final UpdateMobileActivity this$0;

    UpdateMobileActivity$2(UpdateMobileActivity activity) {
        this$0 = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(2570, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(2571, new Object[]{this, s, start, before, count});
    }

    /**
     * s is the live Editable; changing it inside afterTextChanged calls the watchers again, so any
     * edit made here re-enters this method.
     */
    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(2569, new Object[]{this, s});
    }
}
