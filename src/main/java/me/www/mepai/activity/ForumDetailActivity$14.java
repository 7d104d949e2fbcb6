/*
 * Gson TypeToken for the raw ClientReq type. Because it has no type argument, this token does not
 * fix a payload type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ForumDetailActivity$14 extends TypeToken<ClientReq>
{

	ForumDetailActivity$14(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
