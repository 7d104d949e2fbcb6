/*
 * Permission callback that remembers its parent listener and a position. Grant and denial each
 * forward only this object to OmasStub under separate keys, so the stored position travels with
 * it.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class MPWalletWithdrawShareActivity$1$1 implements PermissionsCallback {
    final /* synthetic */ MPWalletWithdrawShareActivity$1 parent;
    final /* synthetic */ int position;

    MPWalletWithdrawShareActivity$1$1(MPWalletWithdrawShareActivity$1 mPWalletWithdrawShareActivity$1, int position) {
        this.parent = mPWalletWithdrawShareActivity$1;
        this.position = position;
    }

    public void onPermissionGranted() {
        OmasStub.omasVoid(2585, new Object[]{this});
    }

    public void onPermissionsDenied() {
        OmasStub.omasVoid(2586, new Object[]{this});
    }
}
