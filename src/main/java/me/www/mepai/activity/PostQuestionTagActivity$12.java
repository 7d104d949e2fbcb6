/*
 * Gson TypeToken capturing ClientReq<Authorization>, so a JSON response is read with an
 * Authorization payload rather than an untyped map.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class PostQuestionTagActivity$12 extends TypeToken<ClientReq<Authorization>> {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$12(PostQuestionTagActivity activity) {
        this.this$0 = activity;
    }
}
