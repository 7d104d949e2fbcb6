/*
 * Gson TypeToken for the raw ClientReq type; it holds TicketDetailActivity but has no behaviour of
 * its own.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class TicketDetailActivity$1 extends TypeToken<ClientReq> {
    final TicketDetailActivity this$0;

    TicketDetailActivity$1(TicketDetailActivity activity) {
        this$0 = activity;
    }
}
