/*
 * Second dialog button handler under HomeActivity$11; it forwards the dialog and the boxed which
 * code to OmasStub under its own key.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class HomeActivity$11$2 implements DialogInterface.OnClickListener {
    final HomeActivity$11 this$1;

    HomeActivity$11$2(HomeActivity$11 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(3287, new Object[]{this, dialog, Integer.valueOf(which)});
    }
}
