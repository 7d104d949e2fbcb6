/*
 * Captures the same ClientReq<Authorization> type as the other token; getType() of the two gives
 * equal Type values.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class AuthenticationDataActivity$7 extends TypeToken<ClientReq<Authorization>> {
    final AuthenticationDataActivity this$0;

    AuthenticationDataActivity$7(AuthenticationDataActivity activity) {
        super();
        this$0 = activity;
    }
}
