/*
 * Listens to both ends of the pull-to-refresh list on an EventPendingAwardActivity. Pulling down
 * at the top and pulling up at the bottom each hand this listener and the list widget, typed over
 * RecyclerView, to OmasStub under separate keys. Both gestures share this$0, so they act on the
 * same activity state.
 */
package me.www.mepai.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.omes.scorpion.OmasStub;

class EventPendingAwardActivityPullToRefreshListener implements PullToRefreshBase.g_2<RecyclerView> {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityPullToRefreshListener(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        OmasStub.omasVoid(2383, new Object[]{this, refreshView});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        OmasStub.omasVoid(2384, new Object[]{this, refreshView});
    }
}
