/*
 * Gson TypeToken that captures ClientReq<Authorization>, so Gson keeps the Authorization payload
 * type when it parses a response.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class PushVideoActivity$9 extends TypeToken<ClientReq<Authorization>> {
    final PushVideoActivity this$0;

    PushVideoActivity$9(PushVideoActivity activity) {
        super();
        this.this$0 = activity;
    }
}
