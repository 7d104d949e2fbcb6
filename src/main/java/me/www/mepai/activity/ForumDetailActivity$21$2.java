/*
 * Item-click listener owned by a ForumDetailActivity$21. Its onItemClick puts itself, parent,
 * view, the position and the id, with primitives boxed, into an Object array and hands it to
 * OmasStub.omasVoid under index 662.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$21$2 implements AdapterView.OnItemClickListener
{

	ForumDetailActivity$21$2(ForumDetailActivity$21 permissionsCallback)
	{
		this$1 = permissionsCallback;
		return;
	}

	public void onItemClick(AdapterView<?> parent, View view, int i, long id)
	{
		Object[] args = new Object[6];
		args[0] = this;
		args[1] = parent;
		args[2] = view;
		args[3] = i;
		args[4] = id;
		OmasStub.omasVoid(662, args);
		return;
	}

	final ForumDetailActivity$21 this$1;
}
