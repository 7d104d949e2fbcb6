/*
 * Pull-to-refresh listener for a RecyclerView-backed PullToRefreshBase, holding its
 * ActivityNewWorkActivity in this$0. Pulling down forwards to OmasStub entry 1689 and pulling up
 * to entry 1690, each with this listener and the pull view.
 */
package me.www.mepai.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.omes.scorpion.OmasStub;

class ActivityNewWorkActivity$1 implements PullToRefreshBase.g_2<RecyclerView> {
    final ActivityNewWorkActivity this$0;

    ActivityNewWorkActivity$1(ActivityNewWorkActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        OmasStub.omasVoid(1689, new Object[]{this, pullToRefreshBase});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        OmasStub.omasVoid(1690, new Object[]{this, pullToRefreshBase});
    }
}
