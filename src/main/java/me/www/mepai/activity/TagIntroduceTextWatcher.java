/*
 * TextWatcher tied to a TagIntroduceActivity. On each edit Android calls beforeTextChanged,
 * onTextChanged and then afterTextChanged. Each of these forwards itself and its arguments, with
 * ints autoboxed, to OmasStub.omasVoid under its own id.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class TagIntroduceTextWatcher implements TextWatcher {
    final TagIntroduceActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is live text, so any change made to it inside this callback triggers the
        // watcher again.
        OmasStub.omasVoid(3436, new Object[]{this, s});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(3437, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(3438, new Object[]{this, s, start, before, count});
    }

    TagIntroduceTextWatcher(TagIntroduceActivity activity) {
        this.activity = activity;
    }
}
