/*
 * Gson type token for the raw ClientReq type, held under the HomeActivity$29$1 response listener.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class HomeActivity$29$1$1 extends TypeToken<ClientReq> {
    final HomeActivity$29$1 this$2;

    HomeActivity$29$1$1(HomeActivity$29$1 this$2) {
        this.this$2 = this$2;
    }
}
