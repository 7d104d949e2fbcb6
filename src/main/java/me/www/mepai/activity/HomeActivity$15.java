/*
 * Gson type token capturing ClientReq<PushWorkBean>, so Gson can resolve ClientReq's type
 * parameter to PushWorkBean while parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.PushWorkBean;
import me.www.mepai.net.ClientReq;

class HomeActivity$15 extends TypeToken<ClientReq<PushWorkBean>> {
    final HomeActivity homeActivity;

    HomeActivity$15(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
