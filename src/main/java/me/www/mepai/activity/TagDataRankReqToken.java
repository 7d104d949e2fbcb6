/*
 * Gson TypeToken subclass whose captured type is ClientReq<TagDataRankBean>, so Gson can parse
 * that generic type; it also keeps the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TagDataRankBean;
import me.www.mepai.net.ClientReq;

class TagDataRankReqToken extends TypeToken<ClientReq<TagDataRankBean>>{

    TagDataRankReqToken(TagDataActivity activity) {
        this.activity = activity;
    }

    final TagDataActivity activity;
}
