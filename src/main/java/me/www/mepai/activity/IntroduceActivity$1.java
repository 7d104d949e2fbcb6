/*
 * Takes the three TextWatcher callbacks for an edited text and forwards each, along with this
 * watcher and its arguments, to OmasStub.omasVoid under a separate fixed id; only the owning
 * activity is stored.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class IntroduceActivity$1 implements TextWatcher {

final IntroduceActivity this$0;

IntroduceActivity$1(IntroduceActivity activity) {
    this.this$0 = activity;
}

public void onTextChanged(CharSequence s, int start, int before, int count) {
    OmasStub.omasVoid(366, new Object[]{this, s, start, before, count});
}

public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    OmasStub.omasVoid(365, new Object[]{this, s, start, count, after});
}

public void afterTextChanged(Editable s) {
    OmasStub.omasVoid(364, new Object[]{this, s});
}
}
