/*
 * Gson TypeToken subclass whose getType() yields ClientReq<QuestionDetailBean>. This keeps the
 * generic argument that a plain Class object would lose to erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.QuestionDetailBean;
import me.www.mepai.net.ClientReq;

class QuestionDetailActivity$7 extends TypeToken<ClientReq<QuestionDetailBean>> {
    final /* synthetic */ QuestionDetailActivity this$0;

    QuestionDetailActivity$7(QuestionDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }
}
