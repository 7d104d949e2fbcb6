/*
 * Gson type token that keeps ClientReq<List<BoundBean>> at runtime, so list entries are parsed as
 * BoundBean rather than generic maps.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.BoundBean;
import me.www.mepai.net.ClientReq;

class BoundAccountActivity$2 extends TypeToken<ClientReq<List<BoundBean>>> {

    final BoundAccountActivity this$0;

    BoundAccountActivity$2(BoundAccountActivity activity) {
        this.this$0 = activity;
    }
}
