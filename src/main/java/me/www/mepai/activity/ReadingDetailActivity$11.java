/*
 * Gson type token for ClientReq, built as a subclass so the generic supertype survives erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ReadingDetailActivity$11 extends TypeToken<ClientReq> {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$11(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }
}
