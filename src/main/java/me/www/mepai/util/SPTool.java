package me.www.mepai.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Reads an object stored as JSON in the app's preferences (SharedSaveUtils).
 */
public class SPTool<T> {

    /** The object under key, or null when nothing is stored there. */
    public T getObject(Context context, Class<T> type, String key) {
        String json = SharedSaveUtils.getInstance(context).getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }
}
