/*
 * Gson type token for raw ClientReq with no type argument, keeping a reference to a
 * ClassCouponDetailActivity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class CouponDetailClientReqToken extends TypeToken<ClientReq> {
    final ClassCouponDetailActivity activity;
    CouponDetailClientReqToken(ClassCouponDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
