/*
 * A second click listener for the same activity; it differs from the other only in the integer it
 * passes to OmasStub with itself and the view.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class VideoChangeCoverActivity$3 implements View.OnClickListener {
    final VideoChangeCoverActivity this$0;

    VideoChangeCoverActivity$3(VideoChangeCoverActivity videochangecoveractivity) {
        this$0 = videochangecoveractivity;
    }

    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(3175, new Object[]{this, view});
    }
}
