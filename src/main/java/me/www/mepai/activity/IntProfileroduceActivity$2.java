/*
 * Gson TypeToken subclass for the raw ClientReq type, which also keeps the activity that created
 * it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class IntProfileroduceActivity$2 extends TypeToken<ClientReq> {

final IntProfileroduceActivity this$0;

IntProfileroduceActivity$2(IntProfileroduceActivity activity) {
    this.this$0 = activity;
}
}
