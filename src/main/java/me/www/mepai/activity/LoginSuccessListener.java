/*
 * Login-success callback bound to one activity; loginSuccess forwards itself to OmasStub under
 * index 1400.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;

class LoginSuccessListener implements MPLoginSuccessReceiver.MPLoginSuccessInterface {
	final ClassDetailActivity activity;

	LoginSuccessListener(ClassDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loginSuccess() {
		OmasStub.omasVoid(1400, new Object[]{this});
	}
}
