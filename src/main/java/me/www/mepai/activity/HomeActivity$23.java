/*
 * Gson type token capturing ClientReq<VersionBean>, so Gson can resolve ClientReq's type parameter
 * to VersionBean while parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.VersionBean;
import me.www.mepai.net.ClientReq;

class HomeActivity$23 extends TypeToken<ClientReq<VersionBean>> {
    final HomeActivity homeActivity;

    HomeActivity$23(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
