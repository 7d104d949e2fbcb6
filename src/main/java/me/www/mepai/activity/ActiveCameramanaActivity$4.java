/*
 * Gson TypeToken subclass whose generic superclass records ClientReq<TagUsersBean>, so Gson can
 * recover the full parameterized type at runtime despite erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TagUsersBean;
import me.www.mepai.net.ClientReq;

class ActiveCameramanaActivity$4 extends TypeToken<ClientReq<TagUsersBean>> {
    final ActiveCameramanaActivity this$0;

    ActiveCameramanaActivity$4(ActiveCameramanaActivity activity) {
        this.this$0 = activity;
    }
}
