/*
 * Gson type token for the raw ClientReq type; subclassing TypeToken lets getType() read the
 * generic superclass at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class BoundMobileActivity$4 extends TypeToken<ClientReq> {

	final  BoundMobileActivity activity;

	BoundMobileActivity$4(BoundMobileActivity activity) {
		this.activity = activity;
	}



}
