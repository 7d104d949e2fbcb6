// Stand-in for xUtils' LogUtils (library not served): debug logging.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void d(String content) {
        Log.d("xUtils", content);
    }
}
