/*
 * Click listener that captures a page's collect button; onClick passes this listener and the view,
 * and the two response listeners it owns reach the button through this$2.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

import me.www.mepai.component.view.ProgressImageButton;

class ScanImageActvity$PreviewAdapter$8 implements View.OnClickListener {
    final ScanImageActvity.PreviewAdapter this$1;
    /**
     * Final and set in the constructor, so each page's listener stays bound to the button of its
     * own page.
     */
    final ProgressImageButton val$ivCollect;

    ScanImageActvity$PreviewAdapter$8(ScanImageActvity.PreviewAdapter adapter, ProgressImageButton ivCollect) {
        this$1 = adapter;
        val$ivCollect = ivCollect;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2989, new Object[]{this, v});
    }
}
