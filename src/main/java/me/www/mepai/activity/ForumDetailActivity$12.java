/*
 * Gson TypeToken that captures ClientReq<List<QuestionAnswerBean>> through its superclass, so the
 * list's element type survives erasure and can be used for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.QuestionAnswerBean;
import me.www.mepai.net.ClientReq;

class ForumDetailActivity$12 extends TypeToken<ClientReq<List<QuestionAnswerBean>>>
{

	ForumDetailActivity$12(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
