/*
 * A second dialog handler, also owned by the click listener through this$1. It sends its own key
 * to OmasStub, so attaching it instead of the first changes what a press does.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class EventPendingAwardActivityDialogSecondListener implements DialogInterface.OnClickListener {
    final EventPendingAwardActivityClickListener this$1;

    EventPendingAwardActivityDialogSecondListener(EventPendingAwardActivityClickListener this_) {
        this.this$1 = this_;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(653, new Object[]{this, dialog, which});
    }
}
