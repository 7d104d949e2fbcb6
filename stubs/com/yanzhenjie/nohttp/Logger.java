// Stand-in for nohttp's Logger (library not served): debug switch and tag for request logs.
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {
    private static boolean debug;
    private static String tag = "NoHttp";

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    public static void d(String msg) {
        if (debug) Log.d(tag, msg);
    }
}
