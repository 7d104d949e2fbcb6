/*
 * Gson type token for ClientReq of ReadingCommentBean, so the nested comment bean is typed on
 * deserialization.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.ReadingCommentBean;
import me.www.mepai.net.ClientReq;

class ReadingDetailActivity$9 extends TypeToken<ClientReq<ReadingCommentBean>> {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$9(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }
}
