/*
 * Photo tap listener for the preview adapter; both methods pass this listener, plus the view and
 * coordinates where there are any, to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

import uk.co.senab.photoview.PhotoViewAttacher;

class ScanImageActvity$PreviewAdapter$17 implements PhotoViewAttacher.OnPhotoTapListener {
    final ScanImageActvity.PreviewAdapter this$1;

    ScanImageActvity$PreviewAdapter$17(ScanImageActvity.PreviewAdapter adapter) {
        this$1 = adapter;
    }

    public void onOutsidePhotoTap() {
        OmasStub.omasVoid(3509, new Object[]{this});
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // x and y are fractions of the displayed image, so a tap at its right edge gives an x of
        // 1.
        OmasStub.omasVoid(3510, new Object[]{this, view, x, y});
    }
}
