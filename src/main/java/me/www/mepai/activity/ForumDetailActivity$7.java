/*
 * Click listener tied to one ForumDetailActivity through this$0. Its onClick passes itself and the
 * clicked view to OmasStub.omasVoid under index 2716.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$7 implements View.OnClickListener
{

	ForumDetailActivity$7(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	@Override
	public void onClick(View v)
	{
		OmasStub.omasVoid(2716, new Object[]{this, v});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
