/*
 * Item click listener for a NotificationActivity list: onItemClick fills an Object array with
 * itself, the adapter view, the tapped row view, the position and the id, then passes the array to
 * OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class NotificationActivity$3 implements AdapterView.OnItemClickListener {
    final NotificationActivity this$0;

    NotificationActivity$3(NotificationActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object[] args = new Object[6];
        args[0] = this;
        args[1] = parent;
        args[2] = view;
        // position is boxed to Integer and id to Long when they are stored in the Object array.
        args[3] = position;
        args[4] = id;
        OmasStub.omasVoid(3813, args);
    }
}
