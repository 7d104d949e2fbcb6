/*
 * Gson TypeToken capturing ClientReq<User>, so a parsed response keeps User as its generic payload
 * type; it holds an OtherLoginActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;

class LoginUserClientReqToken extends TypeToken<ClientReq<User>> {

    final OtherLoginActivity activity;

    LoginUserClientReqToken(OtherLoginActivity activity) {
        this.activity = activity;
    }
}
