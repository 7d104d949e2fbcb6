/*
 * Dialog click listener that forwards the dialog and the boxed which value to OmasStub under its
 * own key.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$19 implements DialogInterface.OnClickListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$19(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2665, new Object[]{this, dialog, Integer.valueOf(which)});
    }
}
