/*
 * Gson TypeToken whose subclass keeps the full ClientReq<List<CouponBean>> type, so a coupon-list
 * reply can be deserialized with its generics intact.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.CouponBean;
import me.www.mepai.net.ClientReq;

class MyCouponListActivity$4 extends TypeToken<ClientReq<List<CouponBean>>> {
    final MyCouponListActivity this$0;

    MyCouponListActivity$4(MyCouponListActivity activity) {
        this$0 = activity;
    }
}
