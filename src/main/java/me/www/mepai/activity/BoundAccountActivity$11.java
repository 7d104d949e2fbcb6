/*
 * Dialog button handler like BoundAccountActivity$10 that forwards the dialog and i to OmasStub
 * under its own separate dispatch index.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class BoundAccountActivity$11 implements DialogInterface.OnClickListener {

    final BoundAccountActivity this$0;

    BoundAccountActivity$11(BoundAccountActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        OmasStub.omasVoid(844, new Object[]{this, dialogInterface, i});
    }
}
