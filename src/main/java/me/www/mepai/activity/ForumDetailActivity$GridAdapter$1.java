/*
 * Click listener that captures a GridAdapter in this$1 and an int position in val$position when it
 * is built. Its onClick passes itself and the view to OmasStub.omasVoid under index 1089, so that
 * call can reach both values.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$GridAdapter$1 implements View.OnClickListener
{

	ForumDetailActivity$GridAdapter$1(me.www.mepai.activity.ForumDetailActivity.GridAdapter gridadapter, int i)
	{
		this$1 = gridadapter;
		val$position = i;
		return;
	}

	@Override
	public void onClick(View v)
	{
		OmasStub.omasVoid(1089, new Object[]{this, v});
		return;
	}

	final int val$position;
	final me.www.mepai.activity.ForumDetailActivity.GridAdapter this$1;
}
