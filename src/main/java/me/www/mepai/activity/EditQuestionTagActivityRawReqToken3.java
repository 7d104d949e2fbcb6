/*
 * A third TypeToken for raw ClientReq. Its captured Type lets Gson build ClientReq without generic
 * parameters.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class EditQuestionTagActivityRawReqToken3 extends
		TypeToken<ClientReq> {

	final EditQuestionTagActivity this$0;

	EditQuestionTagActivityRawReqToken3(
			EditQuestionTagActivity activity) {
		super();
		this$0 = activity;
	}
}
