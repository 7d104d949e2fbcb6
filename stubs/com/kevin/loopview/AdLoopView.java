// Stand-in for com.kevin loopview's AdLoopView (not served): an advertising banner that cycles image pages.
package com.kevin.loopview;

import android.content.Context;
import android.util.AttributeSet;

import com.kevin.loopview.internal.b_2;

public class AdLoopView extends b_2 {

    public AdLoopView(Context context) {
        super(context);
    }

    public AdLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
