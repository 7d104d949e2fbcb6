/*
 * Gson type token that captures the raw ClientReq type for a NameChangeActivity response.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class NameChangeActivity$5 extends TypeToken<ClientReq> {
	final NameChangeActivity this$0;

	NameChangeActivity$5(NameChangeActivity activity) {
		this$0 = activity;
	}
}
