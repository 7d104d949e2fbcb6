/*
 * Item-click listener created with a CouponPermissionCallbackOne; each click sends this listener
 * and the click details to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class CouponPermissionItemClickListener implements AdapterView.OnItemClickListener {
    final CouponPermissionCallbackOne callback;

    CouponPermissionItemClickListener(CouponPermissionCallbackOne callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Slots 0 to 4 hold the receiver, parent, view, boxed position and boxed id in that order;
        // slot 5 stays null as allocated.
        Object[] objects = new Object[6];
        objects[0] = this;
        objects[1] = parent;
        objects[2] = view;
        objects[3] = position;
        objects[4] = id;
        OmasStub.omasVoid(3360, objects);
    }
}
