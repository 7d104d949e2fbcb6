/*
 * Click listener that captures a page's download button; onClick passes this listener and the view
 * to OmasStub.omasVoid, and the button is reachable through this listener.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

import me.www.mepai.component.view.ProgressImageButton;

class ScanImageActvity$PreviewAdapter$4 implements View.OnClickListener {
    final ScanImageActvity.PreviewAdapter this$1;
    /**
     * Fixed per page when the listener is built, so a click always refers back to the button of
     * that same page.
     */
    final ProgressImageButton val$ivDownload;

    ScanImageActvity$PreviewAdapter$4(ScanImageActvity.PreviewAdapter adapter, ProgressImageButton ivDownload) {
        this$1 = adapter;
        val$ivDownload = ivDownload;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3819, new Object[]{this, v});
    }
}
