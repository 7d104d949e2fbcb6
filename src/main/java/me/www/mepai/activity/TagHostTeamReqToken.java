/*
 * TypeToken over raw ClientReq, so Gson sees no type argument; it holds the TagHostTeamActivity
 * passed in.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class TagHostTeamReqToken extends TypeToken<ClientReq>{

    TagHostTeamReqToken(TagHostTeamActivity activity) {
        this.activity = activity;
    }

    final TagHostTeamActivity activity;
}
