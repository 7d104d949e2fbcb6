/*
 * Gson type token for ClientReq; only a subclass lets TypeToken read its type argument at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ReadingDetailActivity$10 extends TypeToken<ClientReq> {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$10(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }
}
