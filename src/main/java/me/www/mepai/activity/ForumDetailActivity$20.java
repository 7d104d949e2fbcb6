/*
 * Dialog button listener bound to a ForumDetailActivity. Its onClick forwards itself, the dialog
 * and the which value, autoboxed to Integer, to OmasStub.omasVoid under index 1427.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$20 implements DialogInterface.OnClickListener
{

	ForumDetailActivity$20(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		OmasStub.omasVoid(1427, new Object[]{this, dialog, which});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
