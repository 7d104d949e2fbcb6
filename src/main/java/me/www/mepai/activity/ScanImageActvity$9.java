/*
 * Item click listener; onItemClick fills five of six array slots, boxing position to Integer and
 * id to Long, leaves slot 5 null, and passes the array to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$9 implements AdapterView.OnItemClickListener {
    final ScanImageActvity this$0;

    ScanImageActvity$9(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object[] args = new Object[6];
        args[0] = this;
        args[1] = parent;
        args[2] = view;
        args[3] = position;
        args[4] = id;
        OmasStub.omasVoid(3681, args);
    }
}
