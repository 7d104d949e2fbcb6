/*
 * TypeToken capturing ClientReq<MyActivityBean>, keeping the generic argument at runtime for Gson.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.MyActivityBean;
import me.www.mepai.net.ClientReq;

class MyActivity$3 extends TypeToken<ClientReq<MyActivityBean>> {
    final /* synthetic */ MyActivity activity;

    MyActivity$3(MyActivity myActivity) {
        this.activity = myActivity;
    }
}
