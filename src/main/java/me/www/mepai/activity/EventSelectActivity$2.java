/*
 * Gson type token for the raw ClientReq type, holding a reference to its EventSelectActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class EventSelectActivity$2 extends TypeToken<ClientReq> {
    final EventSelectActivity this$0;

    EventSelectActivity$2(EventSelectActivity activity) {
        this$0 = activity;
    }
}
