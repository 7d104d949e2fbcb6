/*
 * Receives the outcome of a permission request made for an EventActivity. A grant and a denial
 * each pass this callback to OmasStub under their own integer key, and this$0 leads back to the
 * activity.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class EventActivityPermissionsCallback implements PermissionsCallback {
    final EventActivity this$0;

    EventActivityPermissionsCallback(EventActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(3506, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(3507, new Object[]{this});
    }
}
