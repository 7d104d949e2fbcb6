/*
 * Dialog click listener tied to an OtherLoginActivity; each button press passes itself, the dialog
 * and the pressed button to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class DialogClickListener implements DialogInterface.OnClickListener {

    final OtherLoginActivity activity;

    DialogClickListener(OtherLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2960, new Object[]{this, dialog, which});
    }
}
