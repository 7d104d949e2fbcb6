/*
 * Gson type token for the raw ClientReq type, held under the HomeActivity$2 response listener.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class HomeActivity$2$1 extends TypeToken<ClientReq> {
    final HomeActivity$2 this$1;

    HomeActivity$2$1(HomeActivity$2 this$1) {
        this.this$1 = this$1;
    }
}
