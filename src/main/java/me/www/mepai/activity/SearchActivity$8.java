/*
 * Captures ClientReq<List<IDoUser>> as a runtime type, so Gson can parse a response with the
 * list's element type kept.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.IDoUser;
import me.www.mepai.net.ClientReq;

class SearchActivity$8 extends TypeToken<ClientReq<List<IDoUser>>> {
    final SearchActivity this$0;

    SearchActivity$8(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }
}
