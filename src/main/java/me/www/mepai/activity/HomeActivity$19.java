/*
 * Gson type token that captures the raw ClientReq type, with no type argument, for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class HomeActivity$19 extends TypeToken<ClientReq> {
    final HomeActivity homeActivity;

    HomeActivity$19(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
