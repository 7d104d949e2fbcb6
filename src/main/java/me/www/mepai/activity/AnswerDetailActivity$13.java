/*
 * Because it is a subclass, this Gson TypeToken keeps the full generic type
 * ClientReq<AnswerDetailBean> at runtime, so Gson can build the nested AnswerDetailBean.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.AnswerDetailBean;
import me.www.mepai.net.ClientReq;

class AnswerDetailActivity$13 extends TypeToken<ClientReq<AnswerDetailBean>> {

    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$13(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

}
