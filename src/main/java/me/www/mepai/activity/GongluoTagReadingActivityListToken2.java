/*
 * Second Gson TypeToken subclass with the same ClientReq<List<ReadingItemBean>> type, so Gson can
 * read the complete generic type at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.ClientReq;

class GongluoTagReadingActivityListToken2 extends TypeToken<ClientReq<List<ReadingItemBean>>> {
	private final GongluoTagReadingActivity activity;

	GongluoTagReadingActivityListToken2(GongluoTagReadingActivity activity) {
		this.activity = activity;
	}
}
