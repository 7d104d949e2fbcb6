/*
 * Gson type token for ClientReq of ReadingDetailBean, letting Gson build the nested bean rather
 * than a generic map.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.ReadingDetailBean;
import me.www.mepai.net.ClientReq;

class ReadingDetailActivity$8 extends TypeToken<ClientReq<ReadingDetailBean>> {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$8(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }
}
