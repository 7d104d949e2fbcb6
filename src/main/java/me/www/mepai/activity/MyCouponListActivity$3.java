/*
 * Gson TypeToken for the bare ClientReq type, bound through this$0 to a MyCouponListActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyCouponListActivity$3 extends TypeToken<ClientReq> {
    final MyCouponListActivity this$0;

    MyCouponListActivity$3(MyCouponListActivity activity) {
        this$0 = activity;
    }
}
