/*
 * Gson TypeToken that keeps ClientReq<List<MyTickBean>> available at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.MyTickBean;
import me.www.mepai.net.ClientReq;

class MyTIckManagerActivity$3 extends TypeToken<ClientReq<List<MyTickBean>>> {
    final MyTIckManagerActivity this$0;

    MyTIckManagerActivity$3(MyTIckManagerActivity activity) {
        super();
        this$0 = activity;
    }
}
