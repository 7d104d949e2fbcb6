/*
 * A Gson TypeToken that captures ClientReq<TagBean>, for responses whose payload is a single tag.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class EditQuestionTagActivityTagToken extends TypeToken<ClientReq<TagBean>> {

	final EditQuestionTagActivity this$0;

	EditQuestionTagActivityTagToken(EditQuestionTagActivity activity) {
		super();
		this$0 = activity;
	}
}
