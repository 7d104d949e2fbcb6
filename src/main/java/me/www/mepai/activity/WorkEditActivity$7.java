package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

/**
 * this$0 holds the activity, so the activity stays reachable for as long as this listener does.
 */
class WorkEditActivity$7
        implements DialogInterface.OnClickListener {
    final WorkEditActivity this$0;

    WorkEditActivity$7(WorkEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(804, new Object[]{this, dialog, which});
    }
}
