/*
 * TypeToken subclass capturing raw ClientReq, so Gson can read a response into it for the message
 * settings screen.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MessageSettingActivity$1 extends TypeToken<ClientReq> {
    final /* synthetic */ MessageSettingActivity activity;

    MessageSettingActivity$1(MessageSettingActivity messageSettingActivity) {
        this.activity = messageSettingActivity;
    }
}
