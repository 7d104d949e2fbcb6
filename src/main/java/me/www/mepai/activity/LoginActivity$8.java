/*
 * Gson TypeToken subclass whose anonymous form keeps the ClientReq<User> type argument available
 * to Gson despite erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;

class LoginActivity$8 extends TypeToken<ClientReq<User>> {
    final /* synthetic */ LoginActivity this$0;

    LoginActivity$8(LoginActivity this$0) {
        this.this$0 = this$0;
    }
}
