/*
 * Gson TypeToken capturing ClientReq<List<MyManagerTagBean>>; being a subclass keeps the generic
 * argument readable at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.MyManagerTagBean;
import me.www.mepai.net.ClientReq;

class MyManageTagActivity$4 extends TypeToken<ClientReq<List<MyManagerTagBean>>> {
    final MyManageTagActivity this$0;

    MyManageTagActivity$4(MyManageTagActivity activity) {
        super();
        this$0 = activity;
    }
}
