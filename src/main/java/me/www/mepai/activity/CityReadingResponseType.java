/*
 * Type token for a raw ClientReq, passed by class to the inherited request method for
 * CityReadingActivity's list requests.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

/**
 * CityReadingActivity response type
 */
class CityReadingResponseType  extends TypeToken<ClientReq> {

    final CityReadingActivity activity;

    CityReadingResponseType(CityReadingActivity activity) {
        this.activity = activity;
    }
}
