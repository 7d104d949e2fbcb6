/*
 * Dialog button listener. Every click passes this listener, the dialog and the pressed button's
 * which value to OmasStub.omasVoid under the single key 2348.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class PushVideoActivity$11 implements android.content.DialogInterface.OnClickListener {
    final PushVideoActivity this$0;

    PushVideoActivity$11(PushVideoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2348, new Object[]{this, dialog, which});
    }
}
