/*
 * Gson type token for the raw ClientReq type; subclassing TypeToken lets Gson read ClientReq from
 * this class's generic superclass at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class UpdateUserMobileActivity$3 extends TypeToken<ClientReq> {
    final UpdateUserMobileActivity this$0;

    UpdateUserMobileActivity$3(UpdateUserMobileActivity updateusermobileactivity) {
        super();
        this$0 = updateusermobileactivity;
    }
}
