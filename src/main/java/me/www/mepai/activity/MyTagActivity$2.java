package me.www.mepai.activity;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.omes.scorpion.OmasStub;

/**
 * Refresh listener bound to a MyTagActivity. loadMore and refresh each forward to OmasStub under
 * their own fixed key, with only this listener as argument.
 */
class MyTagActivity$2 implements BaseRefreshListener {
	final MyTagActivity this$0;

	MyTagActivity$2(MyTagActivity activity) {
		this$0 = activity;
	}

	public void loadMore() {
		OmasStub.omasVoid(2283, new Object[]{this});
	}

	public void refresh() {
		OmasStub.omasVoid(2284, new Object[]{this});
	}
}
