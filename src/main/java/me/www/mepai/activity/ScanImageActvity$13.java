/*
 * Watches edits to a text field: each of the three TextWatcher callbacks passes this watcher and
 * its arguments to OmasStub.omasVoid under a separate fixed index.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$13 implements TextWatcher {
    final ScanImageActvity this$0;

    ScanImageActvity$13(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(3809, new Object[]{this, s});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Android calls this first, then onTextChanged, then afterTextChanged; typing one
        // character after "hi" arrives here as start 2, count 0, after 1.
        OmasStub.omasVoid(3810, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(3811, new Object[]{this, s, start, before, count});
    }
}
