/*
 * List scroll listener that boxes its ints and forwards them to OmasStub.
 */
package me.www.mepai.activity;

import android.widget.AbsListView;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$24 implements AbsListView.OnScrollListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$24(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        OmasStub.omasVoid(3179, new Object[]{this, view, Integer.valueOf(scrollState)});
    }

    /**
     * For example, firstVisibleItem 10 with visibleItemCount 5 and totalItemCount 15 means the
     * last row is on screen.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        OmasStub.omasVoid(3178, new Object[]{this, view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)});
    }
}
