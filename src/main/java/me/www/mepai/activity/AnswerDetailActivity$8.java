/*
 * A permission result callback created with the enclosing activity and a User. The granted and
 * denied outcomes each forward only this object to OmasStub.omasVoid under separate ids, so the
 * stored user is reachable there only through val$user.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.User;
import me.www.mepai.interfaces.PermissionsCallback;

class AnswerDetailActivity$8 implements PermissionsCallback {

	final /* synthetic */ AnswerDetailActivity this$0;
	final /* synthetic */ User val$user;

	AnswerDetailActivity$8(final AnswerDetailActivity this$0, final User user) {
		this.this$0 = this$0;
		this.val$user = user;
	}

	@Override
	public void onPermissionGranted() {
		OmasStub.omasVoid(1096, new Object[]{this});
	}

	@Override
	public void onPermissionsDenied() {
		OmasStub.omasVoid(1097, new Object[]{this});
	}
}
