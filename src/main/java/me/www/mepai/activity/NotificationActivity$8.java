/*
 * Gson TypeToken for raw ClientReq, subclassed so Gson can read the type at runtime; this$0
 * references the owning NotificationActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class NotificationActivity$8 extends TypeToken<ClientReq> {
    final NotificationActivity this$0;

    NotificationActivity$8(NotificationActivity activity) {
        super();
        this$0 = activity;
    }
}
