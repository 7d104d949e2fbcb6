/*
 * Gson type token capturing ClientReq<PayInfoBean>, so Gson can resolve ClientReq's type parameter
 * to PayInfoBean while parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.PayInfoBean;
import me.www.mepai.net.ClientReq;

class HomeActivity$18 extends TypeToken<ClientReq<PayInfoBean>> {
    final HomeActivity homeActivity;

    HomeActivity$18(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
