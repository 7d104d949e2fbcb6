/*
 * TypeToken subclass that gives Gson the runtime type User for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.User;

class WelcomeActivity$7 extends TypeToken<User> {
    final WelcomeActivity this$0;

    WelcomeActivity$7(WelcomeActivity welcomeActivity) {
        this$0 = welcomeActivity;
    }
}
