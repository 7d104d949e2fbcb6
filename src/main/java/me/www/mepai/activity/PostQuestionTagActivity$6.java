/*
 * Gson TypeToken for a raw ClientReq, kept as its own class next to the typed tokens.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class PostQuestionTagActivity$6 extends TypeToken<ClientReq> {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$6(PostQuestionTagActivity activity) {
        this.this$0 = activity;
    }
}
