/*
 * Gson type token for a raw ClientReq, with no type argument to guide parsing of nested data,
 * holding a reference to ComplainActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ComplainClientReqToken extends TypeToken<ClientReq> {
    final ComplainActivity activity;
    ComplainClientReqToken(ComplainActivity activity) {
        super();
        this.activity = activity;
    }
}
