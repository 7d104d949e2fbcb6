/*
 * Gson type token capturing the raw ClientReq type; the constructor only stores the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class HomeActivity$13 extends TypeToken<ClientReq> {
    final HomeActivity homeActivity;

    HomeActivity$13(HomeActivity this$0) {
        this.homeActivity = this$0;
    }
}
