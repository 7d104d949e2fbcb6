// Stand-in for lib_zxing's CodeUtils in its obfuscated name b_2 (library not served): d() is
// createImage, a_2 the AnalyzeCallback that gets a scan's result.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class b_2 {
    public static Bitmap d(String text, int w, int h, Bitmap logo) {
        return CodeUtils.createImage(text, w, h, logo);
    }

    public interface a_2 {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
