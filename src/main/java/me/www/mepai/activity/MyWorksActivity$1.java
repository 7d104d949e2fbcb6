/*
 * Pull-to-refresh listener for a RecyclerView-backed view owned by MyWorksActivity. Pulling down
 * and pulling up each forward the triggering view to OmasStub under separate keys, together with
 * this listener, which holds the activity in this$0.
 */
package me.www.mepai.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.omes.scorpion.OmasStub;

class MyWorksActivity$1 implements PullToRefreshBase.g_2<RecyclerView> {
	final MyWorksActivity this$0;

	MyWorksActivity$1(MyWorksActivity activity) {
		this$0 = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> iPullToRefreshBase) {
		OmasStub.omasVoid(3353, new Object[]{this, iPullToRefreshBase});
	}

	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> iPullToRefreshBase) {
		OmasStub.omasVoid(3354, new Object[]{this, iPullToRefreshBase});
	}
}
