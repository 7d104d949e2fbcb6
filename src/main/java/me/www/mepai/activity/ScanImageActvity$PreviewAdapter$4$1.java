/*
 * Download callback created by the download button's click listener. failedDownloadImage passes
 * only this callback, and finishDownloadImage passes the downloaded File together with the Glide
 * model, target, data source and first-resource flag. Each goes to OmasStub.omasVoid under its own
 * index.
 */
package me.www.mepai.activity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.omes.scorpion.OmasStub;

import java.io.File;

import me.www.mepai.interfaces.MPDownloadImage;

class ScanImageActvity$PreviewAdapter$4$1 implements MPDownloadImage.MPDownloadImageInterface {
    final ScanImageActvity$PreviewAdapter$4 this$2;

    ScanImageActvity$PreviewAdapter$4$1(ScanImageActvity$PreviewAdapter$4 listener) {
        this$2 = listener;
    }

    @Override
    public void failedDownloadImage() {
        OmasStub.omasVoid(2255, new Object[]{this});
    }

    @Override
    public void finishDownloadImage(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        OmasStub.omasVoid(2256, new Object[]{this, resource, model, target, dataSource, isFirstResource});
    }
}
