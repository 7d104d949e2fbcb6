/*
 * DialogInterface click handler that forwards the dialog and the clicked button or item value i to
 * OmasStub.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class BoundAccountActivity$8 implements DialogInterface.OnClickListener {

    final BoundAccountActivity this$0;

    BoundAccountActivity$8(BoundAccountActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        OmasStub.omasVoid(3816, new Object[]{this, dialogInterface, i});
    }
}
