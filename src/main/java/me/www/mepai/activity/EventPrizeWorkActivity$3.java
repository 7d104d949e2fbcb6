/*
 * Gson type token that keeps ClientReq<List<Event>> at runtime, a generic type that a plain Class
 * object cannot express.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;

class EventPrizeWorkActivity$3 extends TypeToken<ClientReq<List<Event>>> {

    final EventPrizeWorkActivity this$0;

    EventPrizeWorkActivity$3(EventPrizeWorkActivity activity) {
        this$0 = activity;
    }
}
