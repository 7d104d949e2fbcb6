/*
 * Pull-to-refresh listener for a PullToRefreshBase that wraps a ScrollView, through the g_2
 * interface. Both pull directions pass the listener and the refreshing view to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.omes.scorpion.OmasStub;

class QuestionDetailActivity$3 implements PullToRefreshBase.g_2<ScrollView> {
    final /* synthetic */ QuestionDetailActivity this$0;

    QuestionDetailActivity$3(QuestionDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        OmasStub.omasVoid(1857, new Object[]{this, refreshView});
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-up uses a different key from pull-down, so the two gestures can be handled
        // separately.
        OmasStub.omasVoid(1858, new Object[]{this, refreshView});
    }
}
