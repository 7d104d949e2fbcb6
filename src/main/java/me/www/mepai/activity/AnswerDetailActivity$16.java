/*
 * A Gson TypeToken that keeps the generic type ClientReq<List<AnswerCommentBean>> at runtime, so a
 * response can be parsed into a typed list of comments.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.AnswerCommentBean;
import me.www.mepai.net.ClientReq;

class AnswerDetailActivity$16 extends TypeToken<ClientReq<List<AnswerCommentBean>>> {

    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$16(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

}
