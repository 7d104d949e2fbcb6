/*
 * Another raw ClientReq TypeToken, separate from UpdateMobileActivity$3 though it captures the
 * same type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class UpdateMobileActivity$4 extends TypeToken<ClientReq> {
    final UpdateMobileActivity this$0;

    UpdateMobileActivity$4(UpdateMobileActivity activity) {
        this$0 = activity;
    }
}
