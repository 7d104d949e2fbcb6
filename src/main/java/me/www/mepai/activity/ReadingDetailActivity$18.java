/*
 * Dialog button listener that forwards this, the dialog and the boxed which value to OmasStub;
 * which is a button constant or an item index.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$18 implements DialogInterface.OnClickListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$18(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(3352, new Object[]{this, dialog, Integer.valueOf(which)});
    }
}
