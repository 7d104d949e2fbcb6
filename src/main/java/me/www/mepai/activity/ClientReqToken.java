/*
 * TypeToken capturing the raw ClientReq type, with no type argument, plus one held activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ClientReqToken extends TypeToken<ClientReq> {
	final ClassDetailActivity activity;

	ClientReqToken(ClassDetailActivity activity) {
		this.activity = activity;
	}
}
