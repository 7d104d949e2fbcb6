/*
 * Opens the coupon screen for a tapped row of ClassCouponCodeActivity.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import me.www.mepai.entity.CouponBean;
import me.www.mepai.util.JtForwardUtils;

/**
 * 点击优惠券跳转到class 列表
 */
class ClassCouponCodeItemClickListener implements AdapterView.OnItemClickListener {

    final ClassCouponCodeActivity activity;

    ClassCouponCodeItemClickListener(ClassCouponCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        CouponBean itemCoupon = (CouponBean) activity.couponCodeListView.getItemAtPosition(position);

        if (itemCoupon != null) {
            // The course id is turned into a string by concatenating an empty string and passed
            // with the coupon code; a null bean is ignored.
            JtForwardUtils.goToCoupon(activity, itemCoupon.getCourse_id() + "", itemCoupon.getCode());
        }
    }

}
