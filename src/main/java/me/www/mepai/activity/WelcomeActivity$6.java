/*
 * TypeToken subclass that keeps the nested generic type ClientReq<WelcomeLogoBean> at runtime, so
 * Gson can parse into it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.WelcomeLogoBean;
import me.www.mepai.net.ClientReq;

class WelcomeActivity$6 extends TypeToken<ClientReq<WelcomeLogoBean>> {
    final WelcomeActivity this$0;

    WelcomeActivity$6(WelcomeActivity welcomeActivity) {
        this$0 = welcomeActivity;
    }
}
