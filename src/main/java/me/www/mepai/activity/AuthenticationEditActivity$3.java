/*
 * Gson TypeToken keeping ClientReq<Authorization> whole at runtime, so the parsed payload is typed
 * as Authorization.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class AuthenticationEditActivity$3 extends TypeToken<ClientReq<Authorization>> {
    final AuthenticationEditActivity this$0;

    AuthenticationEditActivity$3(AuthenticationEditActivity activity) {
        super();
        this$0 = activity;
    }
}
