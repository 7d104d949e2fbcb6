/*
 * Gson type token for the raw ClientReq type, read from the generic superclass, so no type
 * argument reaches Gson; it also holds the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class HeaderRequestType extends TypeToken<ClientReq> {
    private final MPSetNickNameAndHeaderActivity activity;

    HeaderRequestType(MPSetNickNameAndHeaderActivity mpSetNickNameAndHeaderActivity) {
        this.activity = mpSetNickNameAndHeaderActivity;
    }
}
