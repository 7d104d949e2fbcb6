/*
 * TypeToken capturing ClientReq<List<MessageSettingBean>>; subclassing keeps the generic argument
 * at runtime, which a plain class literal would lose to erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.MessageSettingBean;
import me.www.mepai.net.ClientReq;

class MessageSettingActivity$2 extends TypeToken<ClientReq<List<MessageSettingBean>>> {
    final /* synthetic */ MessageSettingActivity activity;

    MessageSettingActivity$2(MessageSettingActivity messageSettingActivity) {
        this.activity = messageSettingActivity;
    }
}
