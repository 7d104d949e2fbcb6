/*
 * Gson TypeToken that keeps ClientReq<List<EventPerprizedWorkBean>> at runtime, so a reply can be
 * parsed into a list of works.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.EventPerprizedWorkBean;
import me.www.mepai.net.ClientReq;

class EventPendingAwardActivityWorkListToken extends TypeToken<ClientReq<List<EventPerprizedWorkBean>>> {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityWorkListToken(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }
}
