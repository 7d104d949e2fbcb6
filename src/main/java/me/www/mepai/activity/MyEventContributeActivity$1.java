/*
 * Listens for pull-down and pull-up refresh gestures on a PullToRefreshBase that wraps a
 * RecyclerView, keeping a reference to the owning MyEventContributeActivity. Each gesture passes
 * this listener and the refresh view to OmasStub.omasVoid with a fixed integer.
 */
package me.www.mepai.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.omes.scorpion.OmasStub;

class MyEventContributeActivity$1 implements PullToRefreshBase.g_2<RecyclerView> {
    /**
     * Owning activity, fixed by the constructor because the field is final.
     */
    final MyEventContributeActivity this$0;

    MyEventContributeActivity$1(MyEventContributeActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        OmasStub.omasVoid(2880, new Object[]{this, refreshView});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        OmasStub.omasVoid(2881, new Object[]{this, refreshView});
    }
}
