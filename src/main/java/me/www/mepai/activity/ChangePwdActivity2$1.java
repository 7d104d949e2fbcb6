/*
 * Gson type token for the raw ClientReq type, used through getType().
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class ChangePwdActivity2$1 extends TypeToken<ClientReq> {

	final  ChangePwdActivity2 activity;

	ChangePwdActivity2$1(ChangePwdActivity2 activity) {
		this.activity = activity;
	}



}
