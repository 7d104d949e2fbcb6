/*
 * Gson TypeToken for the raw ClientReq type, created with a reference to its
 * OtherFollowedesActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class FollowedesClientReqToken extends TypeToken<ClientReq> {

    final OtherFollowedesActivity activity;

    FollowedesClientReqToken(OtherFollowedesActivity activity) {
        this.activity = activity;
    }
}
