/*
 * Gson type token for ClientReq<String>; the subclass keeps the String type argument at runtime
 * for deserialization.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class CaptureResultActivity$1 extends TypeToken<ClientReq<String>> {

	final  CaptureResultActivity activity;

	CaptureResultActivity$1(CaptureResultActivity activity) {
		this.activity = activity;
	}



}
