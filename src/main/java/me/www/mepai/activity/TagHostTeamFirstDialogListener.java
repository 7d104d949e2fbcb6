/*
 * DialogInterface click handler tied to a TagHostTeamActivity; onClick forwards itself, the dialog
 * and the button index which, autoboxed, to OmasStub.omasVoid under a fixed id.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class TagHostTeamFirstDialogListener implements DialogInterface.OnClickListener {
    final TagHostTeamActivity activity;

    TagHostTeamFirstDialogListener(TagHostTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2199, new Object[]{this, dialog, which});
    }
}
