/*
 * Gson type token for raw ClientReq, taken from the generic superclass so no type argument is
 * recorded; it keeps the activity reference.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class NicknameRequestType extends TypeToken<ClientReq> {
    private final MPSetNickNameAndHeaderActivity activity;

    NicknameRequestType(MPSetNickNameAndHeaderActivity mpSetNickNameAndHeaderActivity) {
        this.activity = mpSetNickNameAndHeaderActivity;
    }
}
