package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

import uk.co.senab.photoview.PhotoViewAttacher;

class ScanImageActvity$PreviewAdapter$13 implements PhotoViewAttacher.OnPhotoTapListener {
    final ScanImageActvity.PreviewAdapter this$1;

    ScanImageActvity$PreviewAdapter$13(ScanImageActvity.PreviewAdapter adapter) {
        this$1 = adapter;
    }

    public void onOutsidePhotoTap() {
        OmasStub.omasVoid(2391, new Object[]{this});
    }

    /**
     * x and y are fractions of the shown image, from 0 to 1, so a tap at its centre gives 0.5,
     * 0.5. The served PhotoView (1.2.4) has no outside-tap callback, so onOutsidePhotoTap is not
     * called.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        OmasStub.omasVoid(2392, new Object[]{this, view, x, y});
    }
}
