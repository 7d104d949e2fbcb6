/*
 * Gson TypeToken for ClientReq wrapping a single TickBean rather than a list.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TickBean;
import me.www.mepai.net.ClientReq;

class MyTIckManagerActivity$5 extends TypeToken<ClientReq<TickBean>> {
    final MyTIckManagerActivity this$0;

    MyTIckManagerActivity$5(MyTIckManagerActivity activity) {
        super();
        this$0 = activity;
    }
}
