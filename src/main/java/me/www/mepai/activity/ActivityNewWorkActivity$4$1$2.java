/*
 * Gson TypeToken subclass recording ClientReq<PayInfoBean>, letting Gson deserialize a PayInfoBean
 * payload; it belongs to response listener ActivityNewWorkActivity$4$1 via this$2.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.PayInfoBean;
import me.www.mepai.net.ClientReq;

class ActivityNewWorkActivity$4$1$2 extends TypeToken<ClientReq<PayInfoBean>> {
    final ActivityNewWorkActivity$4$1 this$2;

    ActivityNewWorkActivity$4$1$2(ActivityNewWorkActivity$4$1 listener) {
        this.this$2 = listener;
    }
}
