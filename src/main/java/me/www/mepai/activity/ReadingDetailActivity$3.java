/*
 * Timer callback for an MPTimerTask. Each tick forwards only this to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.task.MPTimerTask;

class ReadingDetailActivity$3 implements MPTimerTask.MPTimerInterface {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$3(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void timerShouldDoSomething() {
        OmasStub.omasVoid(330, new Object[]{this});
    }
}
