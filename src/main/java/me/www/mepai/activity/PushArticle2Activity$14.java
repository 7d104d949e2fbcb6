/*
 * Gson type token over the raw ClientReq envelope, declaring no payload type for Gson to use.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class PushArticle2Activity$14 extends TypeToken<ClientReq> {
    final PushArticle2Activity this$0;

    PushArticle2Activity$14(PushArticle2Activity activity) {
        super();
        this$0 = activity;
    }
}
