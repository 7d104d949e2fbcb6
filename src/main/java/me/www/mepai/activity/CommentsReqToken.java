/*
 * TypeToken fixing the type as ClientReq<ClassDetailBean.CommentsBean>, so Gson can build the
 * nested comments bean; it holds one activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.ClientReq;

class CommentsReqToken extends TypeToken<ClientReq<ClassDetailBean.CommentsBean>> {
	final ClassDetailActivity activity;

	CommentsReqToken(ClassDetailActivity activity) {
		this.activity = activity;
	}
}
