package me.www.mepai.interfaces;

/**
 * Told the outcome of a runtime permission request made through BaseActivity or BaseFragment.
 */
public interface PermissionsCallback {
    void onPermissionGranted();

    void onPermissionsDenied();
}
