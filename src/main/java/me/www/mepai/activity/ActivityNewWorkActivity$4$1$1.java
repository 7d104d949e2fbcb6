/*
 * Gson TypeToken subclass for the raw ClientReq type, owned by the response listener
 * ActivityNewWorkActivity$4$1 through this$2 rather than by the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ActivityNewWorkActivity$4$1$1 extends TypeToken<ClientReq> {
    final ActivityNewWorkActivity$4$1 this$2;

    ActivityNewWorkActivity$4$1$1(ActivityNewWorkActivity$4$1 listener) {
        this.this$2 = listener;
    }
}
