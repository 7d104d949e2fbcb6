package me.www.mepai.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preferences file of the app.
 */
public class SharedPreferencesHelper {
    public static final String FILE_NAME = "mepai_share_data";
    private final SharedPreferences preferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
