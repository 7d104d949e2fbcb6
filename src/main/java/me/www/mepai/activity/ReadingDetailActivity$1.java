/*
 * Scroll listener for the activity's XListView. Each of its three callbacks packs itself and its
 * arguments into an Object array, boxing the int values, and hands it to OmasStub.omasVoid under
 * its own integer key.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AbsListView;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.xlistview.XListView;

class ReadingDetailActivity$1 implements XListView.OnXScrollListener {
    /**
     * Reference to the owning activity, captured once at construction; while this listener is
     * registered, it keeps the activity reachable.
     */
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$1(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        OmasStub.omasVoid(449, new Object[]{this, view, Integer.valueOf(scrollState)});
    }

    public void onXScrolling(View view) {
        OmasStub.omasVoid(450, new Object[]{this, view});
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        OmasStub.omasVoid(448, new Object[]{this, view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)});
    }
}
