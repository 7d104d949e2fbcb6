/*
 * Raw ClientReq type token, passed by class to the inherited request method for CityTagActivity's
 * list requests.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

/**
 * CityTagActivity response type
 */
class CityTagResponseType  extends TypeToken<ClientReq> {

    final CityTagActivity activity;

    CityTagResponseType(CityTagActivity activity) {
        this.activity = activity;
    }
}
