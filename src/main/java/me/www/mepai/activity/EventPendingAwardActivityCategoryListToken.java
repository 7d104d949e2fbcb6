/*
 * Captures ClientReq<List<EventPreprizedCaterotyBean>> through Gson's TypeToken, so the list
 * element type is known when a category reply is parsed.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.EventPreprizedCaterotyBean;
import me.www.mepai.net.ClientReq;

class EventPendingAwardActivityCategoryListToken extends TypeToken<ClientReq<List<EventPreprizedCaterotyBean>>> {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityCategoryListToken(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }
}
