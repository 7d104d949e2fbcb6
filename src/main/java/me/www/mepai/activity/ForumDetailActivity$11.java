/*
 * Gson TypeToken subclass whose generic supertype records ClientReq<ForumInfoBean>, so that full
 * parameterized type can be read at runtime for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.ForumInfoBean;
import me.www.mepai.net.ClientReq;

class ForumDetailActivity$11 extends TypeToken<ClientReq<ForumInfoBean>>
{

	ForumDetailActivity$11(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
