/*
 * A Gson TypeToken that captures the raw ClientReq type, leaving the payload without a declared
 * element type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class AnswerDetailActivity$20 extends TypeToken<ClientReq> {

    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$20(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

}
