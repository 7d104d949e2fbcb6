/*
 * Touch listener bound to a ForumDetailActivity. It returns whatever OmasStub.omasBoolean yields
 * for index 911, given itself, the view and the event; under Android's touch contract, true means
 * the event was consumed.
 */
package me.www.mepai.activity;

import android.view.MotionEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$6 implements android.view.View.OnTouchListener
{

	ForumDetailActivity$6(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return OmasStub.omasBoolean(911, new Object[]{this, v, event});
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
