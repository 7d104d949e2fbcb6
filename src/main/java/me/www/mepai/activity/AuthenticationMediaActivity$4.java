/*
 * Gson type token that captures ClientReq<Authorization>, the same parameterized Type as
 * AuthenticationMediaActivity$3, through a separate subclass.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class AuthenticationMediaActivity$4 extends TypeToken<ClientReq<Authorization>> {

    final AuthenticationMediaActivity this$0;

    AuthenticationMediaActivity$4(AuthenticationMediaActivity activity) {
        this.this$0 = activity;
    }
}
