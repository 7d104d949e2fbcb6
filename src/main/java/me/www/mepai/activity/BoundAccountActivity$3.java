/*
 * Gson type token for the raw ClientReq, leaving any payload to Gson's default mapping.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class BoundAccountActivity$3 extends TypeToken<ClientReq> {

    final BoundAccountActivity this$0;

    BoundAccountActivity$3(BoundAccountActivity activity) {
        this.this$0 = activity;
    }
}
