/*
 * Another Gson TypeToken for the raw ClientReq type, so the payload gets no declared element type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class AnswerDetailActivity$15 extends TypeToken<ClientReq> {


    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$15(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

}
