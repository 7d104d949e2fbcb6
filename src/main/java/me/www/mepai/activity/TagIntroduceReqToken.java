/*
 * Gson TypeToken over raw ClientReq, capturing no type argument; it holds the TagIntroduceActivity
 * it was created for.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class TagIntroduceReqToken extends TypeToken<ClientReq>{

    TagIntroduceReqToken(TagIntroduceActivity activity) {
        this.activity = activity;
    }

    final TagIntroduceActivity activity;
}
