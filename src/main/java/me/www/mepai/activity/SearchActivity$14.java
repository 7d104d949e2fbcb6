/*
 * Captures ClientReq<List<ReadingItemBean>> as a runtime type, so Gson can parse a response with
 * the list's element type kept.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.ClientReq;

class SearchActivity$14 extends TypeToken<ClientReq<List<ReadingItemBean>>> {
    final SearchActivity this$0;

    SearchActivity$14(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }
}
