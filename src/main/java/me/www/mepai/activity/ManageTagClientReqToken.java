/*
 * Gson TypeToken for the raw ClientReq type, holding the OtherUserManageTagActivity that creates
 * it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ManageTagClientReqToken extends TypeToken<ClientReq> {

    final OtherUserManageTagActivity activity;

    ManageTagClientReqToken(OtherUserManageTagActivity activity) {
        this.activity = activity;
    }
}
