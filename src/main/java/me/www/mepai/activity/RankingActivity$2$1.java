/*
 * Permission-result callback built around a RankingActivity$2 click listener; the granted and
 * denied outcomes each pass only this object to OmasStub.omasVoid, each under its own integer.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class RankingActivity$2$1 implements PermissionsCallback {
    final RankingActivity$2 listener;
    
    RankingActivity$2$1(RankingActivity$2 listener) {
        this.listener = listener;
    }
    
    public void onPermissionGranted() {
        OmasStub.omasVoid(2567, new Object[]{this});
    }
    
    public void onPermissionsDenied() {
        OmasStub.omasVoid(2568, new Object[]{this});
    }
}
