/*
 * Permission result callback owned by a ClickListener8, which is itself bound to an activity.
 * Granted and denied outcomes go to OmasStub under indexes 212 and 213, and ItemClickListener can
 * take an instance as its owner.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class PermissionCallbackHandler implements PermissionsCallback {
	final ClickListener8 owner;

	PermissionCallbackHandler(ClickListener8 owner) {
		this.owner = owner;
	}

	@Override
	public void onPermissionGranted() {
		OmasStub.omasVoid(212, new Object[]{this});
	}

	@Override
	public void onPermissionsDenied() {
		OmasStub.omasVoid(213, new Object[]{this});
	}
}
