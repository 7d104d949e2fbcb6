/*
 * Gson TypeToken for a raw ClientReq, used where the payload needs no element type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class PostQuestionTagActivity$11 extends TypeToken<ClientReq> {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$11(PostQuestionTagActivity activity) {
        this.this$0 = activity;
    }
}
