/*
 * Runnable owned by a ForumDetailActivity$3 timer callback, kept in this$1. Its run method passes
 * itself to OmasStub.omasVoid under index 2136.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$3$1 implements Runnable
{

	ForumDetailActivity$3$1(ForumDetailActivity$3 timerInterface)
	{
		this$1 = timerInterface;
		return;
	}

	@Override
	public void run()
	{
		OmasStub.omasVoid(2136, new Object[]{this});
		return;
	}

	final ForumDetailActivity$3 this$1;
}
