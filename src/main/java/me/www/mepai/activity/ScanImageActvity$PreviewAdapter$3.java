/*
 * Click listener belonging to the preview adapter; onClick passes this listener and the clicked
 * view to OmasStub.omasVoid under one fixed index.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$PreviewAdapter$3 implements View.OnClickListener {
    final ScanImageActvity.PreviewAdapter this$1;

    ScanImageActvity$PreviewAdapter$3(ScanImageActvity.PreviewAdapter adapter) {
        this$1 = adapter;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2613, new Object[]{this, v});
    }
}
