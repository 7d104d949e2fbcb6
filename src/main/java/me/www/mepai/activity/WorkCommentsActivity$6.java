/*
 * Gson type token for a ClientReq wrapping a single event comment, the one-item counterpart of the
 * list token in WorkCommentsActivity$4.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;

class WorkCommentsActivity$6 extends TypeToken<ClientReq<Event.EventCommentBean>> {
    final WorkCommentsActivity this$0;

    WorkCommentsActivity$6(WorkCommentsActivity workcommentsactivity) {
        this$0 = workcommentsactivity;
    }
}
