/*
 * MPTimerTask callback bound to a ForumDetailActivity. Its timerShouldDoSomething passes itself to
 * OmasStub.omasVoid under index 2289, and ForumDetailActivity$3$1 is a Runnable built around an
 * instance of it.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.task.MPTimerTask;

class ForumDetailActivity$3 implements MPTimerTask.MPTimerInterface
{

	ForumDetailActivity$3(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	@Override
	public void timerShouldDoSomething()
	{
		OmasStub.omasVoid(2289, new Object[]{this});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
