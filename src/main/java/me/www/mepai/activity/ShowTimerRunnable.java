/*
 * Runnable holding a ShowTimerListener, through which it reaches the activity as owner.activity;
 * run forwards under index 3865.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class ShowTimerRunnable implements Runnable {
	final ShowTimerListener owner;

	ShowTimerRunnable(ShowTimerListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		OmasStub.omasVoid(3865, new Object[]{this});
	}
}
