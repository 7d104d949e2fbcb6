/*
 * Another Gson TypeToken for the raw ClientReq type, with the same getType() result as its
 * siblings above.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class QuestionDetailActivity$9 extends TypeToken<ClientReq> {
    final /* synthetic */ QuestionDetailActivity this$0;

    QuestionDetailActivity$9(QuestionDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }
}
