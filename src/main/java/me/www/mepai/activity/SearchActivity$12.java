/*
 * Captures ClientReq<List<ClassBean>> as a runtime type, so Gson can parse a response with the
 * list's element type kept.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ClassBean;
import me.www.mepai.net.ClientReq;

class SearchActivity$12 extends TypeToken<ClientReq<List<ClassBean>>> {
    final SearchActivity this$0;

    SearchActivity$12(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }
}
