/*
 * Login-success callback tied to a ForumDetailActivity. Its loginSuccess takes no arguments and
 * passes only itself to OmasStub.omasVoid under index 3439.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;

class ForumDetailActivity$2
	implements MPLoginSuccessReceiver.MPLoginSuccessInterface
{

	ForumDetailActivity$2(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	public void loginSuccess()
	{
		OmasStub.omasVoid(3439, new Object[]{this});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
