/*
 * Dialog click handler for the home activity that forwards the dialog and the boxed which code to
 * OmasStub under its own key.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class HomeActivity$30 implements DialogInterface.OnClickListener {
    final HomeActivity homeActivity;

    HomeActivity$30(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(1556, new Object[]{this, dialog, Integer.valueOf(which)});
    }
}
