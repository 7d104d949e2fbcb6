/*
 * Refresh and load-more listener for an XListView, bound to a ForumDetailActivity. Its onRefresh
 * and onLoadMore each pass only itself to OmasStub.omasVoid, under indexes 65 and 64 respectively.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.xlistview.XListView;

class ForumDetailActivity$9
	implements XListView.IXListViewListener
{

	ForumDetailActivity$9(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	@Override
	public void onRefresh()
	{
		OmasStub.omasVoid(65, new Object[]{this});
		return;
	}

	@Override
	public void onLoadMore()
	{
		OmasStub.omasVoid(64, new Object[]{this});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
