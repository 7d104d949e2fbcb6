/*
 * Gson type token that records ClientReq<Authorization> through its generic superclass, so
 * getType() yields the parameterized type; it also holds the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class AuthorizationRequestType extends TypeToken<ClientReq<Authorization>> {
    private final MPSetNickNameAndHeaderActivity activity;

    AuthorizationRequestType(MPSetNickNameAndHeaderActivity mpSetNickNameAndHeaderActivity) {
        this.activity = mpSetNickNameAndHeaderActivity;
    }
}
