/*
 * Gson type token that captures the raw ClientReq type for a MyWorksActivity response.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyWorksActivity$2 extends TypeToken<ClientReq> {
	final MyWorksActivity this$0;

	MyWorksActivity$2(MyWorksActivity activity) {
		this$0 = activity;
	}
}
