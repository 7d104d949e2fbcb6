/*
 * Scroll listener for an XListView, bound to one ForumDetailActivity through this$0. Each of its
 * three callbacks packs this first and then its own arguments into an Object array, and passes it
 * to OmasStub.omasVoid under a separate index.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AbsListView;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.xlistview.XListView;

class ForumDetailActivity$10 implements XListView.OnXScrollListener
{

	ForumDetailActivity$10(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState)
	{
		OmasStub.omasVoid(2103, new Object[]{this, absListView, scrollState});
		return;
	}

	@Override
	public void onXScrolling(View view)
	{
		OmasStub.omasVoid(2104, new Object[]{this, view});
		return;
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// The three int counts are autoboxed to Integer and stored in the same order as the
		// parameters.
		OmasStub.omasVoid(2102, new Object[]{this, absListView, firstVisibleItem, visibleItemCount, totalItemCount});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
