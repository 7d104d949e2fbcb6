/*
 * Gson type token for the raw ClientReq type, with no type argument for any generic content.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class PushArticle2Activity$11 extends TypeToken<ClientReq> {
    final PushArticle2Activity this$0;

    PushArticle2Activity$11(PushArticle2Activity activity) {
        super();
        this$0 = activity;
    }
}
