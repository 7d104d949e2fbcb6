/*
 * Raw ClientReq TypeToken; with no type argument, Gson fills generic fields with untyped maps and
 * lists.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class AuthenticationEditActivity$5 extends TypeToken<ClientReq> {
    final AuthenticationEditActivity this$0;

    AuthenticationEditActivity$5(AuthenticationEditActivity activity) {
        super();
        this$0 = activity;
    }
}
