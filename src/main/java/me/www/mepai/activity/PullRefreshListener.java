/*
 * Pull listener for a RecyclerView-based PullToRefreshBase that holds an
 * OtherUserManageTagActivity. The pull-down and pull-up callbacks each pass themselves and the
 * refreshing view to OmasStub under separate ids.
 */
package me.www.mepai.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.omes.scorpion.OmasStub;

class PullRefreshListener implements PullToRefreshBase.g_2<RecyclerView> {

    final OtherUserManageTagActivity activity;

    PullRefreshListener(OtherUserManageTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        OmasStub.omasVoid(1161, new Object[]{this, refreshView});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        OmasStub.omasVoid(1162, new Object[]{this, refreshView});
    }
}
