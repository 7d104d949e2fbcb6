package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class WorkEditActivity$6
        implements DialogInterface.OnClickListener {
    final WorkEditActivity this$0;

    WorkEditActivity$6(WorkEditActivity activity) {
        this.this$0 = activity;
    }

    /**
     * which is a negative constant such as DialogInterface.BUTTON_POSITIVE for button clicks, or
     * an item index for list dialogs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2351, new Object[]{this, dialog, which});
    }
}
