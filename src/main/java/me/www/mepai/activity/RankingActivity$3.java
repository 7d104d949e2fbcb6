/*
 * Pull-to-refresh listener for a PullToRefreshBase wrapping a RecyclerView, holding the
 * RankingActivity it belongs to.
 */
package me.www.mepai.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.omes.scorpion.OmasStub;

class RankingActivity$3 implements PullToRefreshBase.g_2<RecyclerView> {
    final RankingActivity rankingActivity;

    RankingActivity$3(RankingActivity activity) {
        this.rankingActivity = activity;
    }

    /**
     * Pull-down and pull-up differ only in the integer given to OmasStub; both pass this listener
     * and the same refresh view.
     */
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        OmasStub.omasVoid(1229, new Object[]{this, pullToRefreshBase});
    }

    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        OmasStub.omasVoid(1230, new Object[]{this, pullToRefreshBase});
    }
}
