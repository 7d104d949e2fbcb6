/*
 * Gson TypeToken subclass whose generic superclass fixes the type as ClientReq<ClassDetailBean>;
 * it also keeps one activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.ClientReq;

class ClassDetailReqToken extends TypeToken<ClientReq<ClassDetailBean>> {
	final ClassDetailActivity activity;

	ClassDetailReqToken(ClassDetailActivity activity) {
		this.activity = activity;
	}
}
