/*
 * Gson type token whose anonymous subclass keeps the full ClientReq<Authorization> type at
 * runtime, so a response can be parsed into Authorization data despite erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class AuthenticationMediaActivity$3 extends TypeToken<ClientReq<Authorization>> {

    final AuthenticationMediaActivity this$0;

    AuthenticationMediaActivity$3(AuthenticationMediaActivity activity) {
        this.this$0 = activity;
    }
}
