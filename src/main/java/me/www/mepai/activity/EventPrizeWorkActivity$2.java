/*
 * Gson type token for the raw ClientReq type, holding a reference to its EventPrizeWorkActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class EventPrizeWorkActivity$2 extends TypeToken<ClientReq> {
    final EventPrizeWorkActivity this$0;

    EventPrizeWorkActivity$2(EventPrizeWorkActivity activity) {
        this$0 = activity;
    }
}
