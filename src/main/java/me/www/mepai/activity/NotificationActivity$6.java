/*
 * Gson TypeToken for ClientReq of a List of NoticeInfo; the subclass keeps both nested type
 * arguments visible to Gson despite erasure, so deserialized list items come back as NoticeInfo.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.NoticeInfo;
import me.www.mepai.net.ClientReq;

class NotificationActivity$6 extends TypeToken<ClientReq<List<NoticeInfo>>> {
    final NotificationActivity this$0;

    NotificationActivity$6(NotificationActivity activity) {
        super();
        this$0 = activity;
    }
}
