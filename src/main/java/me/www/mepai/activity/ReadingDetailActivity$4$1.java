/*
 * Runnable tied to the timer callback ReadingDetailActivity$4; run forwards only this to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$4$1 implements Runnable {
    final ReadingDetailActivity$4 this$1;

    ReadingDetailActivity$4$1(ReadingDetailActivity$4 timerCallback) {
        this.this$1 = timerCallback;
    }

    public void run() {
        OmasStub.omasVoid(1780, new Object[]{this});
    }
}
