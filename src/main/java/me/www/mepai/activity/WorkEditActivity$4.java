package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

/**
 * The subclass records ClientReq for Gson. Because it is raw, no inner type is captured.
 */
class WorkEditActivity$4
        extends TypeToken<ClientReq> {
    final WorkEditActivity this$0;

    WorkEditActivity$4(WorkEditActivity activity) {
        this.this$0 = activity;
    }
}
