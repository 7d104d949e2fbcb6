/*
 * Receives image-creation events from VideoChangeCoverAdapter on behalf of
 * VideoChangeCoverActivity. Both callbacks forward themselves to OmasStub.omasVoid, and
 * createBigImageAtTime also boxes its int and Bitmap into the array beside this object.
 */
package me.www.mepai.activity;

import android.graphics.Bitmap;

import com.omes.scorpion.OmasStub;

import me.www.mepai.adapter.VideoChangeCoverAdapter;

class VideoChangeCoverActivity$4 implements VideoChangeCoverAdapter.VideoChangeAdapterCreateImageCallBack {
    final VideoChangeCoverActivity this$0;

    VideoChangeCoverActivity$4(VideoChangeCoverActivity videochangecoveractivity) {
        this$0 = videochangecoveractivity;
    }

    @Override
    public void allThubnailImageCreateSuccess() {
        OmasStub.omasVoid(2124, new Object[]{this});
    }

    @Override
    public void createBigImageAtTime(int i, Bitmap bitmap) {
        OmasStub.omasVoid(2125, new Object[]{this, i, bitmap});
    }
}
