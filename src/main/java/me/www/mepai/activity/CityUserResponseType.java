/*
 * Raw ClientReq type token, passed by class to the inherited request method for CityUserActivity's
 * list requests.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

/**
 * CityUserActivity response type
 */
class CityUserResponseType  extends TypeToken<ClientReq> {

    final CityUserActivity activity;

    CityUserResponseType(CityUserActivity activity) {
        this.activity = activity;
    }
}
