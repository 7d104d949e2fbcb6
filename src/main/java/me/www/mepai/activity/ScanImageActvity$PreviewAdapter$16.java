package me.www.mepai.activity;

import android.view.View;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

import me.www.mepai.component.view.ProgressImageButton;

/**
 * Click listener that captures a progress image button and a text view of one page. onClick passes
 * only this listener and the view, so the captured widgets are reached through the listener.
 */
class ScanImageActvity$PreviewAdapter$16 implements View.OnClickListener {
    final ScanImageActvity.PreviewAdapter this$1;
    /**
     * Set once in the constructor and final, so the listener keeps pointing at the button and text
     * of the page that created it.
     */
    final ProgressImageButton val$workUpImageView;
    final TextView val$workUpRedNumText;

    ScanImageActvity$PreviewAdapter$16(ScanImageActvity.PreviewAdapter adapter, ProgressImageButton workUpImageView,
            TextView workUpRedNumText) {
        this$1 = adapter;
        val$workUpImageView = workUpImageView;
        val$workUpRedNumText = workUpRedNumText;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2584, new Object[]{this, v});
    }
}
