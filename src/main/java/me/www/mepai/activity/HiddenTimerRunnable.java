/*
 * Runnable that keeps the HiddenTimerListener rather than the activity, reaching it as
 * owner.activity; run forwards under index 2131.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class HiddenTimerRunnable implements Runnable {
	final HiddenTimerListener owner;

	HiddenTimerRunnable(HiddenTimerListener owner) {this.owner = owner;}

	@Override
	public void run() {
		OmasStub.omasVoid(2131, new Object[]{this});
	}
}
