/*
 * MPTimerTask callback for one activity that forwards timerShouldDoSomething to OmasStub index
 * 3643; ShowTimerRunnable keeps an instance of it as its owner.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.task.MPTimerTask;

class ShowTimerListener implements MPTimerTask.MPTimerInterface {
	final ClassDetailActivity activity;

	ShowTimerListener(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void timerShouldDoSomething() {
		OmasStub.omasVoid(3643, new Object[]{this});
	}
}
