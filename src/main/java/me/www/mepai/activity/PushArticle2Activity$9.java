/*
 * Gson type token capturing ClientReq of a single TagBean rather than a list of them.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class PushArticle2Activity$9 extends TypeToken<ClientReq<TagBean>> {
    final PushArticle2Activity this$0;

    PushArticle2Activity$9(PushArticle2Activity activity) {
        super();
        this$0 = activity;
    }
}
