/*
 * Gson TypeToken for the bare ClientReq type, captured through the anonymous-subclass pattern Gson
 * requires.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class QuestionDetailActivity$8 extends TypeToken<ClientReq> {
    final /* synthetic */ QuestionDetailActivity this$0;

    QuestionDetailActivity$8(QuestionDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }
}
