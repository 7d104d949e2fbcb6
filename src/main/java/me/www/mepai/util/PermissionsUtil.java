package me.www.mepai.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import me.www.mepai.MPApplication;
import me.www.mepai.activity.LoginActivity;
import me.www.mepai.interfaces.PermissionsCallback;

/**
 * Login checks of the city and coupon screens: true when a user is logged in, otherwise the login
 * screen is opened and false returned.
 */
public class PermissionsUtil {

    /** The one receiver still waiting for a login; a newer request replaces it. */
    private static BroadcastReceiver pendingReceiver;

    public static boolean checkLoginPermissions(Activity activity) {
        if (MPApplication.getInstance().getUser_2() != null) {
            return true;
        }
        MPLoginUtils.getInstance().startLoginActivity(activity, new Intent(activity, LoginActivity.class));
        return false;
    }

    /** As above; the callback hears onPermissionGranted once the login has succeeded. */
    public static boolean checkLoginPermissions(Activity activity, final PermissionsCallback callback) {
        if (checkLoginPermissions(activity)) {
            return true;
        }
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
        if (pendingReceiver != null) {
            manager.unregisterReceiver(pendingReceiver);
        }
        pendingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                manager.unregisterReceiver(this);
                if (pendingReceiver == this) {
                    pendingReceiver = null;
                }
                callback.onPermissionGranted();
            }
        };
        manager.registerReceiver(pendingReceiver, new IntentFilter("me.mepai.me.user.login.success.intent.action.receiver"));
        return false;
    }
}
