/*
 * Runnable owned by a ForumDetailActivity$4 timer callback, kept in this$1. Its run method passes
 * itself to OmasStub.omasVoid under index 727.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$4$1 implements Runnable
{

	ForumDetailActivity$4$1(ForumDetailActivity$4 timerInterface)
	{
		this$1 = timerInterface;
		return;
	}

	@Override
	public void run()
	{
		OmasStub.omasVoid(727, new Object[]{this});
		return;
	}

	final ForumDetailActivity$4 this$1;
}
