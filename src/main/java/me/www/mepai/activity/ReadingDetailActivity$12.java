/*
 * Gson type token for ClientReq; the outer activity reference plays no part in the captured type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ReadingDetailActivity$12 extends TypeToken<ClientReq> {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$12(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }
}
