/*
 * Dialog button listener bound to a ForumDetailActivity. Its onClick forwards itself, the dialog
 * and the which value, autoboxed to Integer, to OmasStub.omasVoid under index 164.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$19 implements DialogInterface.OnClickListener
{

	ForumDetailActivity$19(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		OmasStub.omasVoid(164, new Object[]{this, dialog, which});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
