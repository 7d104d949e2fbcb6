/*
 * Turns InfoActivity's permission callbacks into OmasStub calls. Each callback sends a fixed index
 * and an array holding only this listener, so its handler reaches the screen through the activity
 * field.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class InfoActivity$1 implements PermissionsCallback {
    final InfoActivity activity;

    InfoActivity$1(InfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(3645, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(3646, new Object[]{this});
    }
}
