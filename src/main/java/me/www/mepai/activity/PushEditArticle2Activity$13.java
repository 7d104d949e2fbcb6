/*
 * Gson TypeToken subclass that records ClientReq<List<TagBean>>, so each list element keeps its
 * TagBean type when parsed.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class PushEditArticle2Activity$13 extends TypeToken<ClientReq<List<TagBean>>> {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$13(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }
}
