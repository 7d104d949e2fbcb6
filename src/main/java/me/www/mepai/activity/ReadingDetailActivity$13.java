/*
 * Gson type token for ClientReq; getType on an instance yields the type written here.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ReadingDetailActivity$13 extends TypeToken<ClientReq> {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$13(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }
}
