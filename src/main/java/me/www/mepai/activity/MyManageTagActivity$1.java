/*
 * Refresh listener for the tag management list: pull-down and pull-up gestures on the RecyclerView
 * each hand this listener and the refresh view to OmasStub.omasVoid with their own fixed integer.
 * It keeps the owning activity in this$0.
 */
package me.www.mepai.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.omes.scorpion.OmasStub;

class MyManageTagActivity$1 implements PullToRefreshBase.g_2<RecyclerView> {
    /**
     * Final reference to the enclosing activity, assigned once in the constructor.
     */
    final MyManageTagActivity this$0;

    MyManageTagActivity$1(MyManageTagActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        OmasStub.omasVoid(2334, new Object[]{this, refreshView});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        OmasStub.omasVoid(2335, new Object[]{this, refreshView});
    }
}
