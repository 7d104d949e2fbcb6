// Stand-in for lib_zxing's CaptureFragment in its obfuscated name a_2 (library not served): the
// camera scan page; there is no camera here, so it shows nothing.
package com.uuzuche.lib_zxing.activity;

import android.support.v4.app.Fragment;

public class a_2 extends Fragment {
}
