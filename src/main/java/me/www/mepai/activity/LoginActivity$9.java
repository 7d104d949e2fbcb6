/*
 * Dialog button listener for LoginActivity; onClick passes itself, the dialog and the pressed
 * button index to OmasStub.omasVoid and returns nothing.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class LoginActivity$9 implements DialogInterface.OnClickListener {
    final /* synthetic */ LoginActivity this$0;

    LoginActivity$9(LoginActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(732, new Object[]{this, dialog, which});
    }
}
