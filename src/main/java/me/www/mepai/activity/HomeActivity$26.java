/*
 * Gson type token capturing ClientReq<String>, so its type parameter resolves to String while
 * parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class HomeActivity$26 extends TypeToken<ClientReq<String>> {
    final HomeActivity homeActivity;

    HomeActivity$26(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
