/*
 * Click listener that keeps a ForumDetailActivity and one ForumInfoBean, both captured at
 * construction. Its onClick passes itself and the view to OmasStub.omasVoid under index 2402, so
 * that call can reach both through this.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.ForumInfoBean;

class ForumDetailActivity$17 implements View.OnClickListener
{

	ForumDetailActivity$17(me.www.mepai.activity.ForumDetailActivity forumdetailactivity, ForumInfoBean foruminfobean)
	{
		this$0 = forumdetailactivity;
		val$data = foruminfobean;
		return;
	}

	@Override
	public void onClick(View v)
	{
		OmasStub.omasVoid(2402, new Object[]{this, v});
		return;
	}

	final ForumInfoBean val$data;
	final me.www.mepai.activity.ForumDetailActivity this$0;
}
