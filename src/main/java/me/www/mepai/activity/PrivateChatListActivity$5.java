/*
 * Text watcher for the activity that forwards each of the three TextWatcher callbacks to OmasStub
 * under its own index. Android calls beforeTextChanged and onTextChanged with position and length
 * values, then afterTextChanged with the editable text, so the stub sees them in that order per
 * edit.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class PrivateChatListActivity$5 implements TextWatcher {
    final PrivateChatListActivity this$0;

    PrivateChatListActivity$5(PrivateChatListActivity activity) { this$0 = activity; }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { OmasStub.omasVoid(2667,new Object[]{this,charSequence,i,i1,i2}); }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { OmasStub.omasVoid(2668,new Object[]{this,charSequence,i,i1,i2}); }

    @Override
    public void afterTextChanged(Editable editable) { OmasStub.omasVoid(2666,new Object[]{this,editable}); }
}
