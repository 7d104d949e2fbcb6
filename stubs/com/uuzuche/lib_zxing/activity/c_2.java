// Stand-in for lib_zxing's ZXingLibrary in its obfuscated name c_2 (library not served): a(context)
// is its start-up, which needs nothing here.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class c_2 {
    public static void a(Context context) {
    }
}
