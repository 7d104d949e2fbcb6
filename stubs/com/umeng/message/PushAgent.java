// Stand-in for Umeng push's PushAgent (library not served): the push service can't be had here, so
// it registers nothing and delivers no message.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void enable() {
    }

    public void setPushIntentServiceClass(Class<?> clazz) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }
}
