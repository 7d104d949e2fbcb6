/*
 * A second Gson TypeToken for ClientReq<List<QuestionAnswerBean>>. Subclassing TypeToken keeps the
 * nested generic type available at runtime for parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.QuestionAnswerBean;
import me.www.mepai.net.ClientReq;

class ForumDetailActivity$13 extends TypeToken<ClientReq<List<QuestionAnswerBean>>>
{

	ForumDetailActivity$13(me.www.mepai.activity.ForumDetailActivity forumdetailactivity)
	{
		this$0 = forumdetailactivity;
		return;
	}

	final me.www.mepai.activity.ForumDetailActivity this$0;
}
