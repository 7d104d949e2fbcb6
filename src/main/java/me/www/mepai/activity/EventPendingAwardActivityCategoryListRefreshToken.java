/*
 * Subclasses Gson's TypeToken so the full generic type ClientReq<List<EventPreprizedCaterotyBean>>
 * survives erasure and a reply can parse into categories.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.EventPreprizedCaterotyBean;
import me.www.mepai.net.ClientReq;

class EventPendingAwardActivityCategoryListRefreshToken extends TypeToken<ClientReq<List<EventPreprizedCaterotyBean>>> {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityCategoryListRefreshToken(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }
}
