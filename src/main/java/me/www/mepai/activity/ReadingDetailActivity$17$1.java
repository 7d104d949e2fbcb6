/*
 * Item click listener tied to an enclosing ReadingDetailActivity$17 instance. It forwards this,
 * the adapter view, the clicked view, the boxed position and row id, and a trailing null element
 * to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$17$1 implements AdapterView.OnItemClickListener {
    final ReadingDetailActivity$17 this$1;

    ReadingDetailActivity$17$1(ReadingDetailActivity$17 callback) {
        this.this$1 = callback;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        OmasStub.omasVoid(2987, new Object[]{this, adapterView, view, Integer.valueOf(position), Long.valueOf(itemId), null});
    }
}
