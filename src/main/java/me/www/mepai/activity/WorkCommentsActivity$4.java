/*
 * Gson type token whose subclass keeps the full generic type, ClientReq of a list of event
 * comments, so parsing can target it despite erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;

class WorkCommentsActivity$4 extends TypeToken<ClientReq<List<Event.EventCommentBean>>> {
    final WorkCommentsActivity this$0;

    WorkCommentsActivity$4(WorkCommentsActivity workcommentsactivity) {
        this$0 = workcommentsactivity;
    }
}
