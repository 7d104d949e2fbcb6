/*
 * Gson type token capturing ClientReq<UserCheckBean>, so Gson can resolve ClientReq's type
 * parameter to UserCheckBean while parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.UserCheckBean;
import me.www.mepai.net.ClientReq;

class HomeActivity$27 extends TypeToken<ClientReq<UserCheckBean>> {
    final HomeActivity homeActivity;

    HomeActivity$27(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
