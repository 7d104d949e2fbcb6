/*
 * Gson TypeToken for raw ClientReq; the anonymous subclass lets Gson read the type at runtime, and
 * it holds its NotificationActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class NotificationActivity$7 extends TypeToken<ClientReq> {
    final NotificationActivity this$0;

    NotificationActivity$7(NotificationActivity activity) {
        super();
        this$0 = activity;
    }
}
