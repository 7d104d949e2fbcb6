/*
 * A Gson TypeToken that captures the raw ClientReq type, with no type argument given for the
 * payload.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class AnswerDetailActivity$12 extends TypeToken<ClientReq> {

    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$12(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }
}
