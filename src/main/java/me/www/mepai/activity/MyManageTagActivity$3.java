/*
 * Gson TypeToken for the raw ClientReq type, keeping the activity that created it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyManageTagActivity$3 extends TypeToken<ClientReq> {
    final MyManageTagActivity this$0;

    MyManageTagActivity$3(MyManageTagActivity activity) {
        super();
        this$0 = activity;
    }
}
