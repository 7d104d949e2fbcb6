/*
 * Gson type token whose anonymous-subclass signature keeps the full ClientReq<PayInfoBean> type at
 * runtime, so a response can be deserialized with that payload type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.PayInfoBean;
import me.www.mepai.net.ClientReq;

class EventPrizeWorkActivity$1$1$2 extends TypeToken<ClientReq<PayInfoBean>> {
    final EventPrizeWorkActivity$1$1 this$2;
    
    EventPrizeWorkActivity$1$1$2(EventPrizeWorkActivity$1$1 outer) {
        this$2 = outer;
    }
}
