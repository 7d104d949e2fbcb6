/*
 * Text watcher for a NotificationActivity field: each of the three TextWatcher callbacks passes
 * itself and all of its arguments, in order, to OmasStub.omasVoid under its own key.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class NotificationActivity$13 implements TextWatcher {
    final NotificationActivity this$0;

    NotificationActivity$13(NotificationActivity activity) {
        this$0 = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s is the field's live buffer, so any change made through it edits the field and fires
        // these callbacks again.
        OmasStub.omasVoid(2200, new Object[]{this, s});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(2201, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(2202, new Object[]{this, s, start, before, count});
    }
}
