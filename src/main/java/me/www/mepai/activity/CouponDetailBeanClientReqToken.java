/*
 * Gson type token capturing ClientReq<CouponDetailBean> through subclassing, so the generic
 * argument survives erasure for deserialization; it also keeps its activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.CouponDetailBean;
import me.www.mepai.net.ClientReq;

class CouponDetailBeanClientReqToken extends TypeToken<ClientReq<CouponDetailBean>> {
    final ClassCouponDetailActivity activity;
    CouponDetailBeanClientReqToken(ClassCouponDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
