/*
 * Gson TypeToken capturing ClientReq<List<MySubTagBean>>, keeping the list element type that
 * erasure would drop; it holds an OtherUserSubscribeTagActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.MySubTagBean;
import me.www.mepai.net.ClientReq;

class SubscribeListToken extends TypeToken<ClientReq<List<MySubTagBean>>> {

    final OtherUserSubscribeTagActivity activity;

    SubscribeListToken(OtherUserSubscribeTagActivity activity) {
        this.activity = activity;
    }
}
