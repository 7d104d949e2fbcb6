/*
 * Gson TypeToken for the raw ClientReq type; because it is a subclass, Gson can read the type at
 * runtime, and this$0 links it to its NotificationActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class NotificationActivity$10 extends TypeToken<ClientReq> {
    final NotificationActivity this$0;

    NotificationActivity$10(NotificationActivity activity) {
        super();
        this$0 = activity;
    }
}
