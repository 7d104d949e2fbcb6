/*
 * Gson TypeToken subclass that captures the raw ClientReq type, so getType() yields ClientReq with
 * no type argument.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class QuestionDetailActivity$6 extends TypeToken<ClientReq> {
    final /* synthetic */ QuestionDetailActivity this$0;

    QuestionDetailActivity$6(QuestionDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }
}
