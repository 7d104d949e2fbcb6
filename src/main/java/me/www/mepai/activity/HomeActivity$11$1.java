/*
 * Dialog button handler that keeps the enclosing HomeActivity$11 listener and forwards the dialog
 * and the boxed clicked-button code to OmasStub.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class HomeActivity$11$1 implements DialogInterface.OnClickListener {
    final HomeActivity$11 this$1;

    HomeActivity$11$1(HomeActivity$11 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OmasStub.omasVoid(2397, new Object[]{this, dialogInterface, Integer.valueOf(i)});
    }
}
