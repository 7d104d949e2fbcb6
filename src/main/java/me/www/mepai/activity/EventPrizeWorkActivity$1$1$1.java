/*
 * Gson type token that captures the raw ClientReq type and keeps a reference to an
 * EventPrizeWorkActivity$1$1 instance.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class EventPrizeWorkActivity$1$1$1 extends TypeToken<ClientReq> {
    final EventPrizeWorkActivity$1$1 this$2;
    
    EventPrizeWorkActivity$1$1$1(EventPrizeWorkActivity$1$1 outer) {
        this$2 = outer;
    }
}
