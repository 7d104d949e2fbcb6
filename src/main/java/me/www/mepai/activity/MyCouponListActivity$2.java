/*
 * Click listener tied to a MyCouponListActivity that forwards itself and the clicked view to
 * OmasStub.omasVoid under one fixed key.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class MyCouponListActivity$2 implements View.OnClickListener {
    final MyCouponListActivity this$0;

    MyCouponListActivity$2(MyCouponListActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3864, new Object[]{this, v});
    }
}
