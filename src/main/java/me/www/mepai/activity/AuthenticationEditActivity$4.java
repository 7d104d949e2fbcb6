/*
 * A second token for ClientReq<Authorization>; its getType() equals that of the first.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class AuthenticationEditActivity$4 extends TypeToken<ClientReq<Authorization>> {
    final AuthenticationEditActivity this$0;

    AuthenticationEditActivity$4(AuthenticationEditActivity activity) {
        super();
        this$0 = activity;
    }
}
