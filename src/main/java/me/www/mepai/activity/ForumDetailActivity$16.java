/*
 * Another raw ClientReq Gson TypeToken. It carries no type argument, so it does not fix a payload
 * type for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ForumDetailActivity$16 extends TypeToken<ClientReq>
{

	ForumDetailActivity$16(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
