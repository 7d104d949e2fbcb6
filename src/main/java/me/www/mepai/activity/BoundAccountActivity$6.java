/*
 * DialogInterface click handler. For a standard button, i is an Android constant, for example
 * BUTTON_POSITIVE, which is -1.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class BoundAccountActivity$6 implements DialogInterface.OnClickListener {

    final BoundAccountActivity this$0;

    BoundAccountActivity$6(BoundAccountActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        OmasStub.omasVoid(2129, new Object[]{this, dialogInterface, i});
    }
}
