/*
 * Gson TypeToken capturing ClientReq<TagBean>, for a response that carries a single tag.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class PostQuestionTagActivity$8 extends TypeToken<ClientReq<TagBean>> {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$8(PostQuestionTagActivity activity) {
        this.this$0 = activity;
    }
}
