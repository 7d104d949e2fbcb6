/*
 * Describes the raw, unparameterized ClientReq type to Gson, like the empty token class, and keeps
 * its owning activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class EventPendingAwardActivityPlainClientReqToken extends TypeToken<ClientReq> {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityPlainClientReqToken(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }
}
