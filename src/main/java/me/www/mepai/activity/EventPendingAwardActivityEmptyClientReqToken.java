/*
 * Gson TypeToken for the raw ClientReq type, with no type argument, tied to an
 * EventPendingAwardActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class EventPendingAwardActivityEmptyClientReqToken extends TypeToken<ClientReq> {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityEmptyClientReqToken(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }
}
