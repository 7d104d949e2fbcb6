/*
 * Gson type token for a raw ClientReq, which carries no payload type parameter.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class WorkCommentsActivity$5 extends TypeToken<ClientReq> {
    final WorkCommentsActivity this$0;

    WorkCommentsActivity$5(WorkCommentsActivity workcommentsactivity) {
        this$0 = workcommentsactivity;
    }
}
