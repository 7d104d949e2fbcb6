/*
 * Gson type token for ClientReq, a subclass so the type argument is kept at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ReadingDetailActivity$7 extends TypeToken<ClientReq> {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$7(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }
}
