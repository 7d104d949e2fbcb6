/*
 * Gson TypeToken subclass that records ClientReq<Authorization>, the type of the activity's
 * authorization fields.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class PushEditArticle2Activity$16 extends TypeToken<ClientReq<Authorization>> {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$16(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }
}
