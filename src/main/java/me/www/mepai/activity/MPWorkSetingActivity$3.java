/*
 * Another TypeToken subclass capturing raw ClientReq; it has the same type as the previous one but
 * is a distinct class.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MPWorkSetingActivity$3 extends TypeToken<ClientReq> {
    final /* synthetic */ MPWorkSetingActivity activity;

    MPWorkSetingActivity$3(MPWorkSetingActivity mPWorkSetingActivity) {
        this.activity = mPWorkSetingActivity;
    }
}
