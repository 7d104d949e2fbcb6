package me.www.mepai.util;

import android.util.Log;

/**
 * Short log calls under the app's tag.
 */
public class I {
    public static void e(String message) {
        Log.e("mepai", message);
    }
}
