/*
 * Gson TypeToken capturing the raw ClientReq type, holding the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyTIckManagerActivity$2 extends TypeToken<ClientReq> {
    final MyTIckManagerActivity this$0;

    MyTIckManagerActivity$2(MyTIckManagerActivity activity) {
        super();
        this$0 = activity;
    }
}
