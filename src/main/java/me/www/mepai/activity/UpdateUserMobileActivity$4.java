/*
 * Another type token for raw ClientReq; it captures exactly the same type as the first, so the two
 * are interchangeable for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class UpdateUserMobileActivity$4 extends TypeToken<ClientReq> {
    final UpdateUserMobileActivity this$0;

    UpdateUserMobileActivity$4(UpdateUserMobileActivity updateusermobileactivity) {
        super();
        this$0 = updateusermobileactivity;
    }
}
