/*
 * Supplies a Gson type token for a bare ClientReq, used to read a score reply's code and message.
 */
package me.www.mepai.adapter;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class CommonResponseType extends TypeToken<ClientReq> {
    private final ScoreResponseListener responseListener;

    CommonResponseType(ScoreResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
