/*
 * Holds ClientReq<Authorization> as a Gson TypeToken, so parsing keeps the Authorization payload
 * type that erasure would otherwise drop.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class AuthenticationDataActivity$6 extends TypeToken<ClientReq<Authorization>> {
    final AuthenticationDataActivity this$0;

    AuthenticationDataActivity$6(AuthenticationDataActivity activity) {
        super();
        this$0 = activity;
    }
}
