/*
 * Click listener inside the long-press dialog that holds a Bitmap and the dialog itself; onClick
 * passes this listener and the view, so the bitmap and dialog are reached through the listener.
 */
package me.www.mepai.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.luck.picture.lib.dialog.CustomDialog;
import com.omes.scorpion.OmasStub;

class ScanImageActvity$PreviewAdapter$2$2 implements View.OnClickListener {
    final ScanImageActvity$PreviewAdapter$2 this$2;
    final Bitmap val$saveBitmap;
    final CustomDialog val$dialog;

    ScanImageActvity$PreviewAdapter$2$2(ScanImageActvity$PreviewAdapter$2 listener, Bitmap saveBitmap, CustomDialog dialog) {
        this$2 = listener;
        val$saveBitmap = saveBitmap;
        val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3609, new Object[]{this, v});
    }
}
