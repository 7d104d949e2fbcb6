/*
 * Gson type token capturing ClientReq of Authorization, so the parsed payload is typed as
 * Authorization.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class PushArticle2Activity$15 extends TypeToken<ClientReq<Authorization>> {
    final PushArticle2Activity this$0;

    PushArticle2Activity$15(PushArticle2Activity activity) {
        super();
        this$0 = activity;
    }
}
