/*
 * Click listener for VideoChangeCoverActivity; onClick forwards itself and the clicked view to
 * OmasStub.omasVoid with a fixed integer and returns nothing.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class VideoChangeCoverActivity$2 implements View.OnClickListener {
    final VideoChangeCoverActivity this$0;

    VideoChangeCoverActivity$2(VideoChangeCoverActivity videochangecoveractivity) {
        this$0 = videochangecoveractivity;
    }

    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(3619, new Object[]{this, view});
    }
}
