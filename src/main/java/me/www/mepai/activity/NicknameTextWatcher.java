/*
 * Text watcher that passes all three TextWatcher callbacks, with itself and their arguments, to
 * OmasStub as 2388, 2389 and 2387.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class NicknameTextWatcher implements TextWatcher {
    private final MPSetNickNameAndHeaderActivity activity;

    NicknameTextWatcher(MPSetNickNameAndHeaderActivity mpSetNickNameAndHeaderActivity) {
        this.activity = mpSetNickNameAndHeaderActivity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(2388, new Object[]{this, s, start, count, after});
    }

    /**
     * Typing one letter after "abc" gives start 3, before 0, count 1 here. Just before that,
     * beforeTextChanged saw start 3, count 0, after 1.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(2389, new Object[]{this, s, start, before, count});
    }

    @Override public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(2387, new Object[]{this, s});
    }
}
