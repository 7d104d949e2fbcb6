/*
 * Gson type token for ClientReq<List<BoundBean>>, the same parameterized Type as
 * BoundAccountActivity$2, built by another subclass.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.BoundBean;
import me.www.mepai.net.ClientReq;

class BoundAccountActivity$4 extends TypeToken<ClientReq<List<BoundBean>>> {

    final BoundAccountActivity this$0;

    BoundAccountActivity$4(BoundAccountActivity activity) {
        this.this$0 = activity;
    }
}
