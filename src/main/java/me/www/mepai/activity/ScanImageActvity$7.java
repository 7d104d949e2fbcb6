/*
 * Gson type token for ClientReq holding a list of EventCommentBean; the nested type argument
 * survives erasure through getType().
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;

class ScanImageActvity$7 extends TypeToken<ClientReq<List<Event.EventCommentBean>>> {
    final ScanImageActvity this$0;

    ScanImageActvity$7(ScanImageActvity activity) {
        this$0 = activity;
    }
}
