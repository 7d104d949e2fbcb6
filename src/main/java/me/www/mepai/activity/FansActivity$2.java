/*
 * Gson type token for the raw ClientReq type, tied to a FansActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class FansActivity$2 extends TypeToken<ClientReq> {
    final FansActivity this$0;

    FansActivity$2(FansActivity activity) {
        this$0 = activity;
    }
}
