/*
 * Subclasses Gson's TypeToken so getType() describes the raw ClientReq type when parsing replies.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class EventActivityClientReqToken extends TypeToken<ClientReq> {
    final EventActivity this$0;

    EventActivityClientReqToken(EventActivity this_) {
        this.this$0 = this_;
    }
}
