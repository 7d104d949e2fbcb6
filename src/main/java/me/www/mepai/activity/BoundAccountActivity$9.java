/*
 * DialogInterface click handler that forwards the dialog and the clicked button or item value i to
 * OmasStub.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class BoundAccountActivity$9 implements DialogInterface.OnClickListener {

    final BoundAccountActivity this$0;

    BoundAccountActivity$9(BoundAccountActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        OmasStub.omasVoid(661, new Object[]{this, dialogInterface, i});
    }
}
