/*
 * Gson TypeToken that keeps ClientReq<MyOwnTicketBean> at runtime, so parsing yields a typed
 * ticket bean rather than a generic map.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.MyOwnTicketBean;
import me.www.mepai.net.ClientReq;

class TicketDetailActivity$2 extends TypeToken<ClientReq<MyOwnTicketBean>> {
    final TicketDetailActivity this$0;

    TicketDetailActivity$2(TicketDetailActivity activity) {
        this$0 = activity;
    }
}
