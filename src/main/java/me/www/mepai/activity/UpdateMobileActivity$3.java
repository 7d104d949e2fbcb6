/*
 * Gson TypeToken for the raw ClientReq type; it carries the activity but adds no members.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class UpdateMobileActivity$3 extends TypeToken<ClientReq> {
    final UpdateMobileActivity this$0;

    UpdateMobileActivity$3(UpdateMobileActivity activity) {
        this$0 = activity;
    }
}
