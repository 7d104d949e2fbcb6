/*
 * A second Gson TypeToken for the raw ClientReq type, separate from $2.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyTIckManagerActivity$4 extends TypeToken<ClientReq> {
    final MyTIckManagerActivity this$0;

    MyTIckManagerActivity$4(MyTIckManagerActivity activity) {
        super();
        this$0 = activity;
    }
}
