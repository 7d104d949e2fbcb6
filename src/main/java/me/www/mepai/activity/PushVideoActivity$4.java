/*
 * Dialog click listener. It passes itself, the clicked dialog and the which button index to
 * OmasStub.omasVoid under key 2552, separate from the other dialog listeners.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class PushVideoActivity$4 implements android.content.DialogInterface.OnClickListener {
    final PushVideoActivity this$0;

    PushVideoActivity$4(PushVideoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2552, new Object[]{this, dialog, which});
    }
}
