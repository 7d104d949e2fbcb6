/*
 * Gson type token for raw ClientReq, with no type argument captured.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ChangePwdActivity1$3 extends TypeToken<ClientReq> {

	final  ChangePwdActivity1 activity;

	ChangePwdActivity1$3(ChangePwdActivity1 activity) {
		this.activity = activity;
	}



}
