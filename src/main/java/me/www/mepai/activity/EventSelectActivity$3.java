/*
 * Gson type token that keeps ClientReq<List<WorkEventBean>> at runtime, so a response list can be
 * deserialized into WorkEventBean elements.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.net.ClientReq;

class EventSelectActivity$3 extends TypeToken<ClientReq<List<WorkEventBean>>> {
    final EventSelectActivity this$0;

    EventSelectActivity$3(EventSelectActivity activity) {
        this$0 = activity;
    }
}
