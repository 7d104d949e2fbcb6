/*
 * Click listener for a CustomDialog shown from a long press; it keeps the dialog so that the
 * handling code can reach it, and onClick passes this listener and the view to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;

import com.luck.picture.lib.dialog.CustomDialog;
import com.omes.scorpion.OmasStub;

class ScanImageActvity$PreviewAdapter$2$1 implements View.OnClickListener {
    final ScanImageActvity$PreviewAdapter$2 this$2;
    final CustomDialog val$dialog;

    ScanImageActvity$PreviewAdapter$2$1(ScanImageActvity$PreviewAdapter$2 listener, CustomDialog dialog) {
        this$2 = listener;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2134, new Object[]{this, v});
    }
}
