/*
 * Gson type token for the raw ClientReq; the payload is left to Gson's default mapping.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class BoundAccountActivity$1 extends TypeToken<ClientReq> {

    final BoundAccountActivity this$0;

    BoundAccountActivity$1(BoundAccountActivity activity) {
        this.this$0 = activity;
    }
}
