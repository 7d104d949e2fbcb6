package me.www.mepai.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversions.
 */
public class Dip2px {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /** With the system's display density. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
