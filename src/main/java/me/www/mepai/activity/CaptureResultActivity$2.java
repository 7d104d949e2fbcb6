/*
 * Gson type token for the raw ClientReq type, with no type argument captured.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class CaptureResultActivity$2 extends TypeToken<ClientReq> {

	final  CaptureResultActivity activity;

	CaptureResultActivity$2(CaptureResultActivity activity) {
		this.activity = activity;
	}



}
