/*
 * Gson TypeToken subclass that records the full generic type ClientReq<TagBean>, so a response can
 * be parsed into it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class PushEditArticle2Activity$10 extends TypeToken<ClientReq<TagBean>> {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$10(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }
}
