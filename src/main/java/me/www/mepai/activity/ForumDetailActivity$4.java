/*
 * MPTimerTask callback bound to a ForumDetailActivity. Its timerShouldDoSomething passes itself to
 * OmasStub.omasVoid under index 728, and ForumDetailActivity$4$1 wraps an instance of it.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.task.MPTimerTask;

class ForumDetailActivity$4 implements MPTimerTask.MPTimerInterface
{

	ForumDetailActivity$4(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	public void timerShouldDoSomething()
	{
		OmasStub.omasVoid(728, new Object[]{this});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
