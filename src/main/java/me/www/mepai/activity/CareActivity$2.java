/*
 * Gson type token for the raw ClientReq type, read back through getType().
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class CareActivity$2 extends TypeToken<ClientReq> {

	final  CareActivity activity;

	CareActivity$2(CareActivity activity) {
		this.activity = activity;
	}



}
