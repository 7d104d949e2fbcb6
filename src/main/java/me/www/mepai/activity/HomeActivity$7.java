/*
 * Text watcher for the home activity that forwards all three edit callbacks to OmasStub, boxing
 * the int positions and counts.
 */
package me.www.mepai.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.omes.scorpion.OmasStub;

class HomeActivity$7 implements TextWatcher {
    final HomeActivity homeActivity;

    HomeActivity$7(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Example of typing one letter at the end of "hi": this call gets start 2, count 0 and
        // after 1. onTextChanged then gets "hia" with start 2, before 0 and count 1, and
        // afterTextChanged gets the editable "hia".
        OmasStub.omasVoid(2705, new Object[]{this, s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(2706, new Object[]{this, s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)});
    }

    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(2704, new Object[]{this, s});
    }
}
