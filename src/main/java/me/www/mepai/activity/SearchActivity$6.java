/*
 * Captures ClientReq<List<Event>> as a runtime type, so Gson can parse a response with the list's
 * element type kept.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;

class SearchActivity$6 extends TypeToken<ClientReq<List<Event>>> {
    final SearchActivity this$0;

    SearchActivity$6(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }
}
