/*
 * Gson type token that captures ClientReq<List<Event>>, so a response can be read with its payload
 * as a typed list of Event.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;

class MyWorksActivity$3 extends TypeToken<ClientReq<List<Event>>> {
	final MyWorksActivity this$0;

	MyWorksActivity$3(MyWorksActivity activity) {
		this$0 = activity;
	}
}
