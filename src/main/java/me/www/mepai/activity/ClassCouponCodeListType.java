/*
 * Gson type token for ClientReq<List<CouponBean>>, keeping the element type at runtime for
 * ClassCouponCodeActivity.onSucceed.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.CouponBean;
import me.www.mepai.net.ClientReq;

/**
 * ClassCouponCodeActivity type Type
 */
class ClassCouponCodeListType extends TypeToken<ClientReq<List<CouponBean>>> {

    final ClassCouponCodeActivity activity;

    ClassCouponCodeListType(ClassCouponCodeActivity activity) {
        this.activity = activity;
    }
}
