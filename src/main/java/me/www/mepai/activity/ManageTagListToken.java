/*
 * Gson TypeToken capturing ClientReq<List<MyManagerTagBean>>, so Gson keeps the list element type
 * that erasure would drop; it holds an OtherUserManageTagActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.MyManagerTagBean;
import me.www.mepai.net.ClientReq;

class ManageTagListToken extends TypeToken<ClientReq<List<MyManagerTagBean>>> {

    final OtherUserManageTagActivity activity;

    ManageTagListToken(OtherUserManageTagActivity activity) {
        this.activity = activity;
    }
}
