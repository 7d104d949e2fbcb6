/*
 * Receives the three TextWatcher callbacks for an edited text and passes each one, with its
 * arguments and this watcher, to OmasStub.omasVoid under its own fixed id; the watcher keeps only
 * the activity it was built with.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class IntProfileroduceActivity$1 implements TextWatcher {

final IntProfileroduceActivity this$0;

IntProfileroduceActivity$1(IntProfileroduceActivity activity) {
    this.this$0 = activity;
}

public void onTextChanged(CharSequence s, int start, int before, int count) {
    OmasStub.omasVoid(2377, new Object[]{this, s, start, before, count});
}

public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    OmasStub.omasVoid(2376, new Object[]{this, s, start, count, after});
}

public void afterTextChanged(Editable s) {
    OmasStub.omasVoid(2375, new Object[]{this, s});
}
}
