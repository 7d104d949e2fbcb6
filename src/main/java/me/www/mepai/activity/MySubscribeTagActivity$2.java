/*
 * Gson TypeToken keeping the raw ClientReq type, plus the owning activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MySubscribeTagActivity$2 extends TypeToken<ClientReq> {
    final MySubscribeTagActivity this$0;

    MySubscribeTagActivity$2(MySubscribeTagActivity activity) {
        super();
        this$0 = activity;
    }
}
