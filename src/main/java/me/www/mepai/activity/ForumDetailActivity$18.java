/*
 * Click listener that holds a ForumDetailActivity and the ForumInfoBean given at construction in
 * val$data. Its onClick hands itself and the view to OmasStub.omasVoid under index 1098.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.ForumInfoBean;

class ForumDetailActivity$18 implements View.OnClickListener
{

	ForumDetailActivity$18(me.www.mepai.activity.ForumDetailActivity forumdetailactivity, ForumInfoBean foruminfobean)
	{
		this$0 = forumdetailactivity;
		val$data = foruminfobean;
		return;
	}

	@Override
	public void onClick(View v)
	{
		OmasStub.omasVoid(1098, new Object[]{this, v});
		return;
	}

	final ForumInfoBean val$data;
	final me.www.mepai.activity.ForumDetailActivity this$0;
}
