/*
 * Gson type token for ClientReq of ChildTagBean; subclassing keeps that type argument available at
 * runtime for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.ChildTagBean;
import me.www.mepai.net.ClientReq;

class ZiTagChildReqType extends TypeToken<ClientReq<ChildTagBean>> {
    final ZiTagActivity ziTagActivity;

    ZiTagChildReqType(ZiTagActivity ziTagActivity) {
        super();
        this.ziTagActivity = ziTagActivity;
    }
}
