/*
 * Captures ClientReq<List<TagBean>> as a Gson TypeToken so a JSON response can be read into a
 * typed list of tags despite generic erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class PostQuestionTagActivity$10 extends TypeToken<ClientReq<List<TagBean>>> {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$10(PostQuestionTagActivity activity) {
        this.this$0 = activity;
    }
}
