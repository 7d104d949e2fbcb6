/*
 * Gson TypeToken for raw ClientReq; subclassing hands Gson the type at runtime, and this$0 keeps
 * the enclosing NotificationActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class NotificationActivity$5 extends TypeToken<ClientReq> {
    final NotificationActivity this$0;

    NotificationActivity$5(NotificationActivity activity) {
        super();
        this$0 = activity;
    }
}
