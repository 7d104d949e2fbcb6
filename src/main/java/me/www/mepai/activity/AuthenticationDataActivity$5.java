/*
 * A Gson TypeToken subclass that keeps the full type ClientReq<IdentConditionBean> at runtime. A
 * plain Class object would lose the type argument to erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.IdentConditionBean;
import me.www.mepai.net.ClientReq;

class AuthenticationDataActivity$5 extends TypeToken<ClientReq<IdentConditionBean>> {
    final AuthenticationDataActivity this$0;

    AuthenticationDataActivity$5(AuthenticationDataActivity activity) {
        super();
        this$0 = activity;
    }
}
