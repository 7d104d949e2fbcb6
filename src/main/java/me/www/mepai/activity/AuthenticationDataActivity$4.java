/*
 * Captures the raw type ClientReq as a Gson TypeToken, so a JSON reply can be parsed with no
 * payload type given.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class AuthenticationDataActivity$4 extends TypeToken<ClientReq> {
    final AuthenticationDataActivity this$0;

    AuthenticationDataActivity$4(AuthenticationDataActivity activity) {
        super();
        this$0 = activity;
    }
}
