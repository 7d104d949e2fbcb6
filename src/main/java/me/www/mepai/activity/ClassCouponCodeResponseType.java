/*
 * Raw ClientReq type token, passed by class to the inherited request method for
 * ClassCouponCodeActivity's coupon requests.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

/**
 * ClassCouponCodeActivity response type
 */
class ClassCouponCodeResponseType  extends TypeToken<ClientReq> {

    final ClassCouponCodeActivity activity;

    ClassCouponCodeResponseType(ClassCouponCodeActivity activity) {
        this.activity = activity;
    }
}
