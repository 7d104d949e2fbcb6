/*
 * Item-click listener for a MyCouponListActivity list. It forwards itself, the parent, view,
 * position and id to OmasStub in a five-slot array whose last slot is null.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class MyCouponListActivity$1 implements AdapterView.OnItemClickListener {
    final MyCouponListActivity this$0;

    MyCouponListActivity$1(MyCouponListActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OmasStub.omasVoid(1798, new Object[]{this, parent, view, position, id, null});
    }
}
