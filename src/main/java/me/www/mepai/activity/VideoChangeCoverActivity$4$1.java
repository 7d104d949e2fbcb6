/*
 * Runnable that keeps the Bitmap and the callback object it was built with. run passes only itself
 * to OmasStub, so both values travel inside this object rather than as array entries.
 */
package me.www.mepai.activity;

import android.graphics.Bitmap;

import com.omes.scorpion.OmasStub;

class VideoChangeCoverActivity$4$1
        implements Runnable {
    final VideoChangeCoverActivity$4 this$1;
    final Bitmap val$image;

    VideoChangeCoverActivity$4$1(VideoChangeCoverActivity$4 videochangecoveractivity$4, Bitmap bitmap) {
        this$1 = videochangecoveractivity$4;
        val$image = bitmap;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(3355, new Object[]{this});
    }
}
