/*
 * Gson type token capturing ClientReq of a TagBean list, so parsing keeps the list's element type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class PushArticle2Activity$12 extends TypeToken<ClientReq<List<TagBean>>> {
    final PushArticle2Activity this$0;

    PushArticle2Activity$12(PushArticle2Activity activity) {
        super();
        this$0 = activity;
    }
}
