/*
 * Gson type token for raw ClientReq, holding its UpdateResponseListener in a package-visible final
 * field.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class UpdateResponseRequestType extends TypeToken<ClientReq> {

    final UpdateResponseListener listener;

    UpdateResponseRequestType(UpdateResponseListener listener) {
        this.listener = listener;
    }
}
