/*
 * Gson type token capturing ClientReq<TagBean> by subclassing so the generic argument is kept; it
 * stores the CreateTagActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class CreateTagBeanClientReqToken extends TypeToken<ClientReq<TagBean>> {
    final CreateTagActivity activity;
    CreateTagBeanClientReqToken(CreateTagActivity activity) {
        super();
        this.activity = activity;
    }
}
