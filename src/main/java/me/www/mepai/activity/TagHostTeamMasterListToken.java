/*
 * Gson TypeToken whose captured type is ClientReq<List<TagMasterBean>>, so Gson can build a typed
 * list; it keeps the activity in a final field.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.TagMasterBean;
import me.www.mepai.net.ClientReq;

class TagHostTeamMasterListToken extends TypeToken<ClientReq<List<TagMasterBean>>>{

    TagHostTeamMasterListToken(TagHostTeamActivity activity) {
        this.activity = activity;
    }

    final TagHostTeamActivity activity;
}
