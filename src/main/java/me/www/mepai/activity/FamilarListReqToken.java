/*
 * TypeToken for ClientReq holding a List of ClassDetailBean.FamilarBean, so Gson keeps the element
 * type when reading the list; it holds one activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.ClientReq;

class FamilarListReqToken extends TypeToken<ClientReq<List<ClassDetailBean.FamilarBean>>> {
	final ClassDetailActivity activity;

	FamilarListReqToken(ClassDetailActivity activity) {
		this.activity = activity;
	}
}
