/*
 * Gson TypeToken subclass for the raw ClientReq type; it keeps its activity in this$0 and adds no
 * behavior.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ActiveCameramanaActivity$3 extends TypeToken<ClientReq> {
    final ActiveCameramanaActivity this$0;

    ActiveCameramanaActivity$3(ActiveCameramanaActivity activity) {
        this.this$0 = activity;
    }
}
