package me.www.mepai.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import me.www.mepai.MPApplication;

/**
 * The permission groups the app asks for, and the remembered refusal of location.
 */
public class PermissionUtils {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] STORAGE_PHONE_LOCATION = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String REJECT_LOCATION = "user_reject_location_permission";

    public static boolean hasLocationPermission() {
        Context context = MPApplication.getInstance().getmContext();
        for (String permission : LOCATION) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasRejectLocationPermission() {
        return SharedSaveUtils.getInstance(MPApplication.getInstance().getmContext()).getBoolean(REJECT_LOCATION, false);
    }

    public static void saveUserRejectLocationPermission() {
        SharedSaveUtils.getInstance(MPApplication.getInstance().getmContext()).setBoolean(REJECT_LOCATION, true);
    }
}
