/*
 * A Gson TypeToken that captures the bare ClientReq type, with no type argument for its contents.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class AnswerDetailActivity$18 extends TypeToken<ClientReq> {

    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$18(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

}
