/*
 * Gson TypeToken that keeps the full ClientReq<List<ReadingItemBean>> type, so the list's element
 * type survives erasure when Gson parses the response.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.ClientReq;

class MPActivityArticleListActivity$2 extends TypeToken<ClientReq<List<ReadingItemBean>>> {
    final /* synthetic */ MPActivityArticleListActivity this$0;

    MPActivityArticleListActivity$2(MPActivityArticleListActivity this$0) {
        this.this$0 = this$0;
    }
}
