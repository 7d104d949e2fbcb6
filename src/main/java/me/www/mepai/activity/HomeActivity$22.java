/*
 * Gson type token that captures the raw ClientReq type, with no type argument, for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class HomeActivity$22 extends TypeToken<ClientReq> {
    final HomeActivity homeActivity;

    HomeActivity$22(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
