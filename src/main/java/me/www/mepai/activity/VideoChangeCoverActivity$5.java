/*
 * Scroll listener for a RecyclerView in VideoChangeCoverActivity. Per the RecyclerView contract,
 * onScrollStateChanged receives the new scroll state and onScrolled receives the horizontal and
 * vertical scroll deltas, and both pass these, boxed, to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.omes.scorpion.OmasStub;

class VideoChangeCoverActivity$5 extends RecyclerView.OnScrollListener {
    final VideoChangeCoverActivity this$0;

    VideoChangeCoverActivity$5(VideoChangeCoverActivity videochangecoveractivity) {
        super();
        this$0 = videochangecoveractivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i) {
        OmasStub.omasVoid(2405, new Object[]{this, recyclerview, i});
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerview, int i, int j) {
        OmasStub.omasVoid(2406, new Object[]{this, recyclerview, i, j});
    }
}
