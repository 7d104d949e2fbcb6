// Stand-in for Umeng's log helper in its obfuscated name com.umeng.a.a.a (library not served):
// d(tag, msg) writes a debug line.
package com.umeng.a.a;

import android.util.Log;

public class a {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
