/*
 * Text watcher for CreateTagActivity; each of its three callbacks forwards its arguments to its
 * own OmasStub index, so changes reach the stub before, during and after every edit.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class CreateTagTextWatcher implements TextWatcher {
    final CreateTagActivity activity;

    CreateTagTextWatcher(CreateTagActivity activity) {
        this.activity = activity;
    }

    /**
     * Android calls this before, onTextChanged during and afterTextChanged after each edit, and
     * the int arguments are autoboxed into the array.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(655, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(656, new Object[]{this, s, start, before, count});
    }

    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(654, new Object[]{this, s});
    }
}
