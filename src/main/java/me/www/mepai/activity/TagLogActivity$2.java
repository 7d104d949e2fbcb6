/*
 * Gson TypeToken for the raw ClientReq type; it holds the activity but adds no members.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class TagLogActivity$2 extends TypeToken<ClientReq> {
    final TagLogActivity this$0;

    TagLogActivity$2(TagLogActivity activity) {
        this$0 = activity;
    }
}
