/*
 * Gson TypeToken subclass for the raw ClientReq type, bound to its ActivityNewWorkActivity through
 * this$0; it adds no methods.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ActivityNewWorkActivity$2 extends TypeToken<ClientReq> {
    final ActivityNewWorkActivity this$0;

    ActivityNewWorkActivity$2(ActivityNewWorkActivity activity) {
        this.this$0 = activity;
    }
}
