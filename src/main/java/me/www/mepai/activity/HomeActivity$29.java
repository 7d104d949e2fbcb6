/*
 * Dialog click handler for the home activity that forwards the dialog and the boxed clicked-button
 * code or item position to OmasStub.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class HomeActivity$29 implements DialogInterface.OnClickListener {
    final HomeActivity homeActivity;

    HomeActivity$29(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OmasStub.omasVoid(915, new Object[]{this, dialogInterface, Integer.valueOf(i)});
    }
}
