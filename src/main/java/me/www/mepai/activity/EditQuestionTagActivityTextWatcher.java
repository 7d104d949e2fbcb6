/*
 * Watches an EditQuestionTagActivity input field. Android calls beforeTextChanged, then
 * onTextChanged, then afterTextChanged for each edit. Each callback forwards itself and its
 * arguments, with the int offsets boxed, to OmasStub under its own id.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class EditQuestionTagActivityTextWatcher implements TextWatcher {

    final EditQuestionTagActivity this$0;

    EditQuestionTagActivityTextWatcher(EditQuestionTagActivity activity) {
        this$0 = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Changing the Editable inside afterTextChanged triggers these callbacks again for that
        // change.
        OmasStub.omasVoid(3610, new Object[]{this, editable});
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        OmasStub.omasVoid(3611, new Object[]{this, charsequence, Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k)});
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        OmasStub.omasVoid(3612, new Object[]{this, charsequence, Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k)});
    }
}
