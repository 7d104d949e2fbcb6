// Stand-in for Huawei HMS Scan Kit's RemoteView (library not served): the camera scan view; there is
// no camera here, so it shows nothing and finds no code.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    public RemoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
