/*
 * Touch listener for the preview adapter; the omasBoolean result is returned unchanged, and true
 * consumes the event so that the view's own touch handling does not receive it.
 */
package me.www.mepai.activity;

import android.view.MotionEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$PreviewAdapter$5 implements View.OnTouchListener {
    final ScanImageActvity.PreviewAdapter this$1;

    ScanImageActvity$PreviewAdapter$5(ScanImageActvity.PreviewAdapter adapter) {
        this$1 = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return OmasStub.omasBoolean(3445, new Object[]{this, v, event});
    }
}
