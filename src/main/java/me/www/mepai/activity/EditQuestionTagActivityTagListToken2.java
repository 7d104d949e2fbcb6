/*
 * A second TypeToken for ClientReq<List<TagBean>>. Its anonymous subclassing preserves the nested
 * generic list type for Gson.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

class EditQuestionTagActivityTagListToken2 extends
		TypeToken<ClientReq<List<TagBean>>> {

	final EditQuestionTagActivity this$0;

	EditQuestionTagActivityTagListToken2(EditQuestionTagActivity activity) {
		super();
		this$0 = activity;
	}
}
