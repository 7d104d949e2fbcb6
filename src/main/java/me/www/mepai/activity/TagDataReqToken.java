/*
 * Gson TypeToken over the raw ClientReq type, so no type argument is captured; it keeps the
 * activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class TagDataReqToken extends TypeToken<ClientReq>{

    TagDataReqToken(TagDataActivity activity) {
        this.activity = activity;
    }

    final TagDataActivity activity;
}
