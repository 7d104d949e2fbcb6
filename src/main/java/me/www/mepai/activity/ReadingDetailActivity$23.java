/*
 * Item click listener for an adapter view of the activity. It forwards this, both views, the boxed
 * position and row id, and a trailing null element to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$23 implements AdapterView.OnItemClickListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$23(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        OmasStub.omasVoid(535, new Object[]{this, adapterView, view, Integer.valueOf(position), Long.valueOf(itemId), null});
    }
}
