/*
 * Runnable tied to the timer callback ReadingDetailActivity$3; run forwards only this to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$3$1 implements Runnable {
    final ReadingDetailActivity$3 this$1;

    ReadingDetailActivity$3$1(ReadingDetailActivity$3 timerCallback) {
        this.this$1 = timerCallback;
    }

    public void run() {
        OmasStub.omasVoid(3648, new Object[]{this});
    }
}
