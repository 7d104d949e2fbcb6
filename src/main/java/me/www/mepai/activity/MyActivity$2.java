/*
 * TypeToken subclass capturing raw ClientReq for Gson parsing in MyActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyActivity$2 extends TypeToken<ClientReq> {
    final /* synthetic */ MyActivity activity;

    MyActivity$2(MyActivity myActivity) {
        this.activity = myActivity;
    }
}
