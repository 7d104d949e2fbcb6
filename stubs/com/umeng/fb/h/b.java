// Stand-in for Umeng feedback's push helper in its obfuscated name com.umeng.fb.h.b (library not
// served): a(intent) tells whether a push message belongs to feedback (none do here, as the
// feedback service can't be had); b(boolean) is a setting with no effect here.
package com.umeng.fb.h;

import android.content.Context;
import android.content.Intent;

public class b {
    private static final b instance = new b();

    public static b a(Context context) {
        return instance;
    }

    public boolean a(Intent intent) {
        return false;
    }

    public void b(boolean enabled) {
    }
}
