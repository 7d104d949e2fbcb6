/*
 * Dialog button handler owned by an EventPendingAwardActivityClickListener rather than by the
 * activity. It passes itself, the dialog and the which value to OmasStub; which is the pressed
 * button or list position as Android defines it.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class EventPendingAwardActivityDialogFirstListener implements DialogInterface.OnClickListener {
    final EventPendingAwardActivityClickListener this$1;

    EventPendingAwardActivityDialogFirstListener(EventPendingAwardActivityClickListener this_) {
        this.this$1 = this_;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2268, new Object[]{this, dialog, which});
    }
}
