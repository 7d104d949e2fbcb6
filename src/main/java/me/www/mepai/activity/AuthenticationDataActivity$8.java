/*
 * Another raw ClientReq TypeToken. Because no type argument is captured, generic fields come back
 * as Gson's untyped maps and lists.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class AuthenticationDataActivity$8 extends TypeToken<ClientReq> {
    final AuthenticationDataActivity this$0;

    AuthenticationDataActivity$8(AuthenticationDataActivity activity) {
        super();
        this$0 = activity;
    }
}
