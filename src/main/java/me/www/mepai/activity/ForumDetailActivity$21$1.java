/*
 * Item-click listener whose owning ForumDetailActivity$21 is kept in this$1. Its onItemClick puts
 * itself, the adapter view, the clicked view, the position and the row id into an Object array,
 * then passes that array to OmasStub.omasVoid under index 3470.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class ForumDetailActivity$21$1 implements AdapterView.OnItemClickListener
{

	ForumDetailActivity$21$1(ForumDetailActivity$21 permissionsCallback)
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
		OmasStub.omasVoid(3470, args);
		return;
	}

	final ForumDetailActivity$21 this$1;
}
