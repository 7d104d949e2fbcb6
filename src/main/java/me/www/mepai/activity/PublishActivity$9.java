/*
 * Gson TypeToken for the raw ClientReq type, so no generic payload type is recorded.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

 class PublishActivity$9 extends TypeToken<ClientReq> {
    final PublishActivity this$0;
    
    PublishActivity$9(PublishActivity activity) {
        super();
        this.this$0 = activity;
    }
}
