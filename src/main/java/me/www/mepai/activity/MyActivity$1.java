/*
 * Item-click listener for MyActivity that boxes the index and id and forwards them with the views,
 * with a sixth null element at the end of the array sent to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class MyActivity$1 implements AdapterView.OnItemClickListener {
    final /* synthetic */ MyActivity activity;

    MyActivity$1(MyActivity myActivity) {
        this.activity = myActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        OmasStub.omasVoid(2105, new Object[]{this, adapterView, view, new Integer(index), new Long(l), null});
    }
}
