/*
 * Second MPTimerTask callback, separate from ReadingDetailActivity$3, forwarding only this under
 * its own key.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.task.MPTimerTask;

class ReadingDetailActivity$4 implements MPTimerTask.MPTimerInterface {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$4(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void timerShouldDoSomething() {
        OmasStub.omasVoid(2116, new Object[]{this});
    }
}
