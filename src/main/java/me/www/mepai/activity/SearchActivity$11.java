/*
 * Captures the plain ClientReq type for Gson, so parsing gets no type argument for the contents.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class SearchActivity$11 extends TypeToken<ClientReq> {
    final SearchActivity this$0;

    SearchActivity$11(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }
}
