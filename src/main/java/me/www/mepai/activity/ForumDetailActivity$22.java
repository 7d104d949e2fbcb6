/*
 * Runnable bound to a ForumDetailActivity. Its run method passes only itself to OmasStub.omasVoid
 * under index 3364 and then returns.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$22 implements Runnable
{

	ForumDetailActivity$22(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	@Override
	public void run()
	{
		OmasStub.omasVoid(3364, new Object[]{this});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
