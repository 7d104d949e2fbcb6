/*
 * Gson TypeToken subclass that captures the raw ClientReq type for deserializing a reply.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyCommentsActivity$2 extends TypeToken<ClientReq> {
    final MyCommentsActivity this$0;

    MyCommentsActivity$2(MyCommentsActivity activity) {
        this$0 = activity;
    }
}
