/*
 * Dialog click listener that boxes which to Integer and passes it, with the dialog, to OmasStub.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$20 implements DialogInterface.OnClickListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$20(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(566, new Object[]{this, dialog, Integer.valueOf(which)});
    }
}
