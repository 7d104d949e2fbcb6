/*
 * Scroll listener for a list view: both callbacks pass this listener and the raw AbsListView
 * values to OmasStub.omasVoid, one fixed index per callback, with the ints boxed to Integer.
 */
package me.www.mepai.activity;

import android.widget.AbsListView;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$11 implements AbsListView.OnScrollListener {
    final ScanImageActvity this$0;

    ScanImageActvity$11(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With firstVisibleItem 10, visibleItemCount 5 and totalItemCount 15, the last row is on
        // screen, because 10 plus 5 reaches 15.
        OmasStub.omasVoid(2669, new Object[]{this, view, firstVisibleItem, visibleItemCount, totalItemCount});
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        OmasStub.omasVoid(2670, new Object[]{this, view, scrollState});
    }
}
