/*
 * Gson TypeToken for the raw ClientReq type, capturing no type argument; it stores the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class TagHostTeamOtherReqToken extends TypeToken<ClientReq>{

    TagHostTeamOtherReqToken(TagHostTeamActivity activity) {
        this.activity = activity;
    }

    final TagHostTeamActivity activity;
}
