/*
 * A Gson TypeToken for the raw ClientReq type; the payload carries no declared generic element
 * type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class AnswerDetailActivity$19 extends TypeToken<ClientReq> {

    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$19(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

}
