/*
 * Gson TypeToken subclass for the raw ClientReq type, with no type argument for its payload.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class PushEditArticle2Activity$9 extends TypeToken<ClientReq> {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$9(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }
}
