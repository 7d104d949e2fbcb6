/*
 * Gson type token that captures ClientReq<MyTagBean>, so a response body can be read with its
 * MyTagBean payload typed.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.MyTagBean;
import me.www.mepai.net.ClientReq;

class MyTagActivity$4 extends TypeToken<ClientReq<MyTagBean>> {
	final MyTagActivity this$0;

	MyTagActivity$4(MyTagActivity activity) {
		this$0 = activity;
	}
}
