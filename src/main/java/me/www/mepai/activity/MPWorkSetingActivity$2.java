/*
 * Anonymous TypeToken subclass whose superclass type argument, ClientReq, lets Gson recover the
 * target type for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MPWorkSetingActivity$2 extends TypeToken<ClientReq> {
    final /* synthetic */ MPWorkSetingActivity activity;

    MPWorkSetingActivity$2(MPWorkSetingActivity mPWorkSetingActivity) {
        this.activity = mPWorkSetingActivity;
    }
}
