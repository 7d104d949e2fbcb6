/*
 * Gson TypeToken for ClientReq<List<MySubTagBean>>, whose generic payload type survives at runtime
 * through subclassing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.MySubTagBean;
import me.www.mepai.net.ClientReq;

class MySubscribeTagActivity$3 extends TypeToken<ClientReq<List<MySubTagBean>>> {
    final MySubscribeTagActivity this$0;

    MySubscribeTagActivity$3(MySubscribeTagActivity activity) {
        super();
        this$0 = activity;
    }
}
