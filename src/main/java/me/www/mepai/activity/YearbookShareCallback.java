/*
 * Permission callback built with the activity, an array of share names, an int array of images and
 * a ShareBean, all fixed at construction. The grant and the denial outcome each pass only the
 * callback itself to OmasStub, with those fields reachable through it.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.ShareBean;
import me.www.mepai.interfaces.PermissionsCallback;

class YearbookShareCallback implements PermissionsCallback {

    final YearbookActivity yearbookActivity;
    final String[] shareNames;
    final int[] shareImgs;
    final ShareBean shareBean;

    YearbookShareCallback(YearbookActivity yearbookActivity, String[] shareNames, int[] shareImgs, ShareBean shareBean) {
        this.yearbookActivity = yearbookActivity;
        this.shareNames = shareNames;
        this.shareImgs = shareImgs;
        this.shareBean = shareBean;
    }

    @Override
    public void onPermissionGranted() {
        OmasStub.omasVoid(2281, new Object[]{this});
    }

    @Override
    public void onPermissionsDenied() {
        OmasStub.omasVoid(2282, new Object[]{this});
    }
}
