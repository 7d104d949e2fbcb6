/*
 * Gson type token that captures the raw ClientReq type for an OtherFansActivity response.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class OtherFansActivity$3 extends TypeToken<ClientReq> {
	final OtherFansActivity this$0;

	OtherFansActivity$3(OtherFansActivity activity) {
		this$0 = activity;
	}
}
