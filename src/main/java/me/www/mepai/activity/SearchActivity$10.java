/*
 * Captures ClientReq<List<TagBean>> as a runtime type, so Gson can parse a response with the
 * list's element type kept.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class SearchActivity$10 extends TypeToken<ClientReq<List<TagBean>>> {
    final SearchActivity this$0;

    SearchActivity$10(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }
}
