/*
 * Gson TypeToken for the raw ClientReq type, holding the OtherLoginActivity that creates it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class LoginClientReqToken extends TypeToken<ClientReq> {

    final OtherLoginActivity activity;

    LoginClientReqToken(OtherLoginActivity activity) {
        this.activity = activity;
    }
}
