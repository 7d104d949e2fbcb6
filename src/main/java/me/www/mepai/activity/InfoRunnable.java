/*
 * Runnable carrying an OtherFollowedesActivity and a FanceInfoBean; run passes only itself to
 * OmasStub, so both values are reached through these fields.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.FanceInfoBean;

class InfoRunnable implements Runnable {

    final OtherFollowedesActivity activity;
    final FanceInfoBean info;

    InfoRunnable(OtherFollowedesActivity activity, FanceInfoBean info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(2385, new Object[]{this});
    }
}
