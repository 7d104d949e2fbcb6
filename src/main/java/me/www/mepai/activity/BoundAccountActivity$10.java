/*
 * Dialog button handler that forwards the dialog and the Android button or item value i to
 * OmasStub, keeping the activity in this$0.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class BoundAccountActivity$10 implements DialogInterface.OnClickListener {

    final BoundAccountActivity this$0;

    BoundAccountActivity$10(BoundAccountActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        OmasStub.omasVoid(776, new Object[]{this, dialogInterface, i});
    }
}
