/*
 * Gson type token for ClientReq, nested in the response listener ReadingDetailActivity$22 rather
 * than in the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ReadingDetailActivity$22$1 extends TypeToken<ClientReq> {
    final ReadingDetailActivity$22 this$1;

    ReadingDetailActivity$22$1(ReadingDetailActivity$22 listener) {
        this.this$1 = listener;
    }
}
