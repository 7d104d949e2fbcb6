/*
 * Gson TypeToken subclass whose generic superclass records ClientReq<List<Event>>, so Gson can
 * rebuild a list of Event items inside the response wrapper.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;

class ActivityNewWorkActivity$3 extends TypeToken<ClientReq<List<Event>>> {
    final ActivityNewWorkActivity this$0;

    ActivityNewWorkActivity$3(ActivityNewWorkActivity activity) {
        this.this$0 = activity;
    }
}
