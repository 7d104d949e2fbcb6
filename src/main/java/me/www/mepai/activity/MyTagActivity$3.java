/*
 * Gson type token that captures the raw ClientReq type so a MyTagActivity response can be read
 * into it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class MyTagActivity$3 extends TypeToken<ClientReq> {
	final MyTagActivity this$0;

	MyTagActivity$3(MyTagActivity activity) {
		this$0 = activity;
	}
}
