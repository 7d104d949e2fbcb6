package me.www.mepai.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Window helpers.
 */
public class Helper {

    /** Dark status bar icons and text over a light status bar (Android 6 and later). */
    public static void statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
