/*
 * Long-click listener that captures one page's PhotoView; the omasBoolean result is returned
 * unchanged, and true consumes the long press so that no click follows it.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

import uk.co.senab.photoview.PhotoView;

class ScanImageActvity$PreviewAdapter$2 implements View.OnLongClickListener {
    final ScanImageActvity.PreviewAdapter this$1;
    final PhotoView val$bigPhotoIv;

    ScanImageActvity$PreviewAdapter$2(ScanImageActvity.PreviewAdapter adapter, PhotoView bigPhotoIv) {
        this$1 = adapter;
        val$bigPhotoIv = bigPhotoIv;
    }

    @Override
    public boolean onLongClick(View v) {
        return OmasStub.omasBoolean(2168, new Object[]{this, v});
    }
}
