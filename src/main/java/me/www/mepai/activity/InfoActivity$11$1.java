/*
 * PermissionsCallback owned by an InfoActivity$11 listener. Both callbacks pass only this to
 * OmasStub, so any state they need comes through the parent field.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

 class InfoActivity$11$1 implements PermissionsCallback {
    final InfoActivity$11 parent;

     InfoActivity$11$1(InfoActivity$11 infoActivity_11) {
        parent = infoActivity_11;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(3321, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(3322, new Object[]{this});
    }
}
