/*
 * Gson TypeToken subclass over the raw ClientReq type, keeping the activity it came from.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class IntroduceActivity$2 extends TypeToken<ClientReq> {

final IntroduceActivity this$0;

IntroduceActivity$2(IntroduceActivity activity) {
    this.this$0 = activity;
}
}
