/*
 * Dialog click listener. It forwards itself, the dialog and the which button index to
 * OmasStub.omasVoid under key 536, a key separate from the other dialog listeners.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class PushVideoActivity$3 implements android.content.DialogInterface.OnClickListener {
    final PushVideoActivity this$0;

    PushVideoActivity$3(PushVideoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(536, new Object[]{this, dialog, which});
    }
}
