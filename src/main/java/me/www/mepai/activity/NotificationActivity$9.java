/*
 * Gson TypeToken for raw ClientReq; being a subclass, it exposes the type to Gson at runtime and
 * keeps its NotificationActivity in this$0.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class NotificationActivity$9 extends TypeToken<ClientReq> {
    final NotificationActivity this$0;

    NotificationActivity$9(NotificationActivity activity) {
        super();
        this$0 = activity;
    }
}
