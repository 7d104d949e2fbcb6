/*
 * Gson TypeToken subclass that captures the raw ClientReq type for parsing a response.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class LoginActivity$7 extends TypeToken<ClientReq> {
    final /* synthetic */ LoginActivity this$0;

    LoginActivity$7(LoginActivity this$0) {
        this.this$0 = this$0;
    }
}
