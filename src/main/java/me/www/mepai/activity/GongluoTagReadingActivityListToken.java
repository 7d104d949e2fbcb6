/*
 * Gson TypeToken subclass capturing ClientReq<List<ReadingItemBean>>, so the full generic type
 * survives erasure and can be used to parse JSON.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.ClientReq;

class GongluoTagReadingActivityListToken extends TypeToken<ClientReq<List<ReadingItemBean>>> {
	private final GongluoTagReadingActivity activity;

	GongluoTagReadingActivityListToken(GongluoTagReadingActivity activity) {
		this.activity = activity;
	}
}
