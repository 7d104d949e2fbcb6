/*
 * Gson TypeToken fixing the bare ClientReq type, linked by this$0 to a MyElectronicTicketActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyElectronicTicketActivity$3 extends TypeToken<ClientReq> {
    final MyElectronicTicketActivity this$0;

    MyElectronicTicketActivity$3(MyElectronicTicketActivity activity) {
        this$0 = activity;
    }
}
