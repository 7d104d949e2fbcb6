/*
 * Click listener that carries a string fixed when it is created; onClick passes only this listener
 * and the view.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$16 implements View.OnClickListener {
    final ScanImageActvity this$0;
    /**
     * Set once in the constructor and reachable through the listener object passed on each click.
     */
    final String val$content;

    ScanImageActvity$16(ScanImageActvity activity, String content) {
        this$0 = activity;
        val$content = content;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2127, new Object[]{this, v});
    }
}
