/*
 * Gson type token for ClientReq<User>; the subclass keeps the User argument that erasure would
 * drop, so Gson can build the nested User.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;

class BoundMobileActivity$6 extends TypeToken<ClientReq<User>> {

	final  BoundMobileActivity activity;

	BoundMobileActivity$6(BoundMobileActivity activity) {
		this.activity = activity;
	}



}
