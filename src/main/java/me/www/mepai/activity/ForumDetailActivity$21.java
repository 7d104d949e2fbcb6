/*
 * Permission callback that holds a ForumDetailActivity and a User, both captured when it is built.
 * The granted and denied callbacks each pass only itself to OmasStub.omasVoid, under indexes 1034
 * and 1035; ForumDetailActivity$21$1 and $21$2 take an instance of it as their owner.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.User;
import me.www.mepai.interfaces.PermissionsCallback;

class ForumDetailActivity$21
	implements PermissionsCallback
{

	ForumDetailActivity$21(me.www.mepai.activity.ForumDetailActivity forumdetailactivity, User user)
	{
		this$0 = forumdetailactivity;
		val$user = user;
		return;
	}

	public void onPermissionGranted()
	{
		OmasStub.omasVoid(1034, new Object[]{this});
		return;
	}

	public void onPermissionsDenied()
	{
		OmasStub.omasVoid(1035, new Object[]{this});
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
	final User val$user;
}
