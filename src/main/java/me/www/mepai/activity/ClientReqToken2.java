/*
 * Same shape as ClientReqToken: raw ClientReq type with one activity reference, kept as its own
 * class.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ClientReqToken2 extends TypeToken<ClientReq> {
	final ClassDetailActivity activity;

	ClientReqToken2(ClassDetailActivity activity) {
		this.activity = activity;
	}
}
