/*
 * Gson TypeToken whose subclassing keeps the raw ClientReq type at runtime, plus the activity that
 * made it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyEventContributeActivity$2 extends TypeToken<ClientReq> {
    final MyEventContributeActivity this$0;

    MyEventContributeActivity$2(MyEventContributeActivity activity) {
        super();
        this$0 = activity;
    }
}
