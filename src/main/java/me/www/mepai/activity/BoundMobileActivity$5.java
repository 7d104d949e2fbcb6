/*
 * Another Gson type token for raw ClientReq, separate from BoundMobileActivity$4 but capturing the
 * same type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class BoundMobileActivity$5 extends TypeToken<ClientReq> {

	final  BoundMobileActivity activity;

	BoundMobileActivity$5(BoundMobileActivity activity) {
		this.activity = activity;
	}



}
