/*
 * DialogInterface listener bound to a TagHostTeamActivity; onClick passes itself, the dialog and
 * the which index, autoboxed, to OmasStub.omasVoid with its own fixed id.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class TagHostTeamSecondDialogListener implements DialogInterface.OnClickListener {
    final TagHostTeamActivity activity;

    TagHostTeamSecondDialogListener(TagHostTeamActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(3180, new Object[]{this, dialog, which});
    }
}
