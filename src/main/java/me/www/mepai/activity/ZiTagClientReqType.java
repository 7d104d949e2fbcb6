/*
 * Gson type token for the raw ClientReq type, so no element type is declared for its payload.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ZiTagClientReqType extends TypeToken<ClientReq> {
    final ZiTagActivity ziTagActivity;

    ZiTagClientReqType(ZiTagActivity ziTagActivity) {
        super();
        this.ziTagActivity = ziTagActivity;
    }
}
