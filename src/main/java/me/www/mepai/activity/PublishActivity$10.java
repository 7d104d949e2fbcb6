/*
 * Gson TypeToken subclass whose generic superclass records ClientReq<Authorization>, so that full
 * parameterized type can be handed to a deserializer.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class PublishActivity$10 extends TypeToken<ClientReq<Authorization>> {
    final PublishActivity this$0;

    PublishActivity$10(PublishActivity activity) {
        super();
        this.this$0 = activity;
    }
}
