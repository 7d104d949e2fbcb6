/*
 * Second raw ClientReq Gson type token for CreateTagActivity, built the same way as the first.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class CreateTagClientReqTokenAlt extends TypeToken<ClientReq> {
    final CreateTagActivity activity;
    CreateTagClientReqTokenAlt(CreateTagActivity activity) {
        super();
        this.activity = activity;
    }
}
