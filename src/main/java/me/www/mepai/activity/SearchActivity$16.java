/*
 * Captures ClientReq<List<QuestionBean>> as a runtime type, so Gson can parse a response with the
 * list's element type kept.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.QuestionBean;
import me.www.mepai.net.ClientReq;

class SearchActivity$16 extends TypeToken<ClientReq<List<QuestionBean>>> {
    final SearchActivity this$0;

    SearchActivity$16(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }
}
