/*
 * Gson type token for raw ClientReq, no type argument, holding a CreateTagActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class CreateTagClientReqToken extends TypeToken<ClientReq> {
    final CreateTagActivity activity;
    CreateTagClientReqToken(CreateTagActivity activity) {
        super();
        this.activity = activity;
    }
}
