/*
 * Gson type token for the raw ClientReq, so no payload type is captured and nested data gets
 * Gson's default mapping.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class AuthenticationMediaActivity$5 extends TypeToken<ClientReq> {

    final AuthenticationMediaActivity this$0;

    AuthenticationMediaActivity$5(AuthenticationMediaActivity activity) {
        this.this$0 = activity;
    }
}
