/*
 * Click listener that captures a page's follow button text view; onClick passes this listener and
 * the view, and the response listener reaches the text view through this$2.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$PreviewAdapter$9 implements View.OnClickListener {
    final ScanImageActvity.PreviewAdapter this$1;
    final TextView val$btnFollow;

    ScanImageActvity$PreviewAdapter$9(ScanImageActvity.PreviewAdapter adapter, TextView btnFollow) {
        this$1 = adapter;
        val$btnFollow = btnFollow;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2159, new Object[]{this, v});
    }
}
