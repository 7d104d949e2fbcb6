/*
 * Gson TypeToken that keeps ClientReq<TickBean> as a full generic type, so a ticket reply can be
 * deserialized with its TickBean payload typed.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TickBean;
import me.www.mepai.net.ClientReq;

class MyElectronicTicketActivity$4 extends TypeToken<ClientReq<TickBean>> {
    final MyElectronicTicketActivity this$0;

    MyElectronicTicketActivity$4(MyElectronicTicketActivity activity) {
        this$0 = activity;
    }
}
