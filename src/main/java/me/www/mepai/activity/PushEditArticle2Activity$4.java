/*
 * Text watcher bound to the activity.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class PushEditArticle2Activity$4 implements TextWatcher {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$4(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Android calls the three methods in order, before, during and after each edit, and each
        // call forwards its own arguments in declared order.
        OmasStub.omasVoid(3370, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(3371, new Object[]{this, s, start, before, count});
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is live, so changes made to it here show in the field at once.
        OmasStub.omasVoid(3369, new Object[]{this, s});
    }
}
