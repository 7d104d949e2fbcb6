/*
 * Runnable bound to a ForumDetailActivity. Its run method passes only itself to OmasStub.omasVoid
 * under index 2156 and then returns.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$23 implements Runnable
{

	ForumDetailActivity$23(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	@Override
	public void run()
	{
		OmasStub.omasVoid(2156, new Object[]{this});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
