/*
 * Gson TypeToken subclass that keeps ClientReq<User> with its type argument at runtime, which
 * ClientReq.class alone would lose.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;

class LoginActivity$6 extends TypeToken<ClientReq<User>> {
    final /* synthetic */ LoginActivity this$0;

    LoginActivity$6(LoginActivity this$0) {
        this.this$0 = this$0;
    }
}
