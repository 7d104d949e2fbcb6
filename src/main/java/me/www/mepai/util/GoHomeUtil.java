package me.www.mepai.util;

import android.app.Activity;
import android.content.Intent;

import me.www.mepai.activity.HomeActivity;

/**
 * Brings the home screen back to the front, closing the screens above it.
 */
public class GoHomeUtil {
    public static void goHome(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
