/*
 * Gson TypeToken that captures the raw ClientReq type, with no type argument for its payload. It
 * holds only the owning activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class PushVideoActivity$8 extends TypeToken<ClientReq> {
    final PushVideoActivity this$0;

    PushVideoActivity$8(PushVideoActivity activity) {
        super();
        this.this$0 = activity;
    }
}
