/*
 * Click listener that captures three views of one pager page: the score button, the score view and
 * a text view. onClick passes only this listener and the clicked view, so those views are
 * reachable through the listener.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.MPRanZhiScoreView;

class ScanImageActvity$PreviewAdapter$15 implements View.OnClickListener {
    final ScanImageActvity.PreviewAdapter this$1;
    /**
     * These three final views are fixed when the listener is created, so each page's listener
     * keeps referring to the views of the page it was built for.
     */
    final RelativeLayout val$scoreBtn;
    final MPRanZhiScoreView val$scoreView;
    final TextView val$tvIsScore;

    ScanImageActvity$PreviewAdapter$15(ScanImageActvity.PreviewAdapter adapter, RelativeLayout scoreBtn,
            MPRanZhiScoreView scoreView, TextView tvIsScore) {
        this$1 = adapter;
        val$scoreBtn = scoreBtn;
        val$scoreView = scoreView;
        val$tvIsScore = tvIsScore;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2581, new Object[]{this, v});
    }
}
