/*
 * Base screen for the app's activities: it registers each screen with ScreenManager on create and
 * removes it on destroy, restores the logged-in user from the cached login JSON when the
 * application holds none, and sends network results, runtime permission requests and login-success
 * broadcasts to hooks that subclasses override. In the permission flow, a task method that takes a
 * callback stores it in permissionsCallback, then either reports the grant at once or calls the
 * no-argument task, which asks EasyPermissions. onRequestPermissionsResult passes the answer to
 * EasyPermissions, which re-runs the matching @AfterPermissionGranted method on a full grant or
 * calls the denial hooks. Requests sent through request go to one static queue that all instances
 * share, and their results are forwarded to this class's OnResponseListener methods while
 * listRequestsRegistered is true.
 */
package me.www.mepai;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Arrays;
import java.util.List;

import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.User;
import me.www.mepai.fragment.HomeWorkFragment;
import me.www.mepai.interfaces.MPBroadCastAction;
import me.www.mepai.interfaces.PermissionsCallback;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.util.Helper;
import me.www.mepai.util.PermissionUtils;
import me.www.mepai.util.ScreenManager;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The raw OnResponseListener methods here are the hooks that request forwards to; a subclass
 * override of onSucceed that does not call super loses the token-expiry check below.
 */
public class BaseActivity extends AppCompatActivity implements MPBroadCastAction, OnResponseListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Extra name under which the Bundle overloads of openActivity nest the whole bundle, so the
     * target reads it with getIntent().getBundleExtra(INTENT_KEY) rather than from the intent's
     * top-level extras.
     */
    public static final String INTENT_KEY = "data";
    public static final String IS_GROUP = "IS_GROUP";

    /**
     * Set by each task method that takes a callback, and replaced by the latest such call; when it
     * is null, a grant goes to initHasPermissionData instead, and onRationaleDenied uses it to
     * report denial.
     */
    protected PermissionsCallback permissionsCallback;

    private static final String TAG = "BaseActivity";

    //广播 是否登录成功标记
    private LocalBroadcastManager loginSuccessBroadcostManager;
    /**
     * Created lazily by registerLoginSuccessBroadCoast together with the manager above; onDestroy
     * unregisters it only when both exist.
     */
    private MPLoginSuccessReceiver loginSuccessReceiver;

    /**
     * Code used in requesting camera permissions.
     */
    public static final int RC_CAMERA_PERM = 22345;

    /**
     * Code used in requesting location permissions.
     */
    public static final int RC_LOCATION_PERM = 22346;

    /**
     * Code used in requesting storage permissions.
     */
    public static final int RC_STORAGE_PERM = 22347;

    /**
     * Code used in requesting storage, phone and location permissions.
     */
    public static final int RC_STORAGE_AND_PHONE_AND_LOCATION_PERM = 22348;

    public static final String BUNDLE_GO_HOME_KEY = "isGoHome";

    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        startActivity(intent);
    }

    /**
     * The requestCode overloads use startActivityForResult, so the target's result comes back
     * through onActivityResult of this activity with the same code.
     */
    public void openActivity(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra(INTENT_KEY, bundle);
        startActivity(intent);
    }

    public void openActivity(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra(INTENT_KEY, bundle);
        startActivityForResult(intent, requestCode);
    }

    //改变系统text 颜色 7.0 及以上版本生效  isDark---true 黑色 | false 白色
    private void changeStatusBarTextColor(boolean isDark) {
        // "> M" means API 24 and above, matching the 7.0 note above. setSystemUiVisibility
        // replaces the whole flag set, so any other system UI flags set before this call are
        // cleared, not just the light-status-bar bit.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isDark) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarTextColor(true);
        //设置系统状态栏 黑色前景
        Helper.statusBarLightMode(this);
        PushAgent.getInstance(BaseActivity.this).onAppStart();

        // Paired with popActivity in onDestroy, so ScreenManager holds this screen only between
        // create and destroy.
        ScreenManager.getScreenManager().pushActivity(BaseActivity.this);
        // Runs on every screen creation but acts only while the application has no user, so the
        // cached login is read at most until one screen installs it.
        initUserLoginInfoData();
    }

    private void initUserLoginInfoData() {
        try {
            //MPApplication 中 User 为空时 从本地缓存的登录信息恢复
            if (MPApplication.getInstance().getUser_2() == null) {
                String jsonStr = SharedSaveUtils.getInstance(BaseActivity.this).getString("user_login_info", "");
                if (Tools.NotNull(jsonStr)) {
                    User user = (User) GsonHelp.getJsonData(jsonStr, new TypeToken<User>() {
                    }.getType());
                    // The cached user is installed only if it carries an access token. A null
                    // parse result makes this field read throw, and the catch below absorbs that,
                    // leaving no user set.
                    if (Tools.NotNull(user.access_token)) {
                        MPApplication.getInstance().setUser(user);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response response) {
        try {
            if (response != null) {
                // The raw response body is parsed as ClientReq for its code field only; a body
                // that fails to parse or has a null code throws into the empty catch, so nothing
                // happens for that response.
                ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                // The code is compared as a string. 100002 logs the user out.
                if(clientReq.code.equals("100002")){
                    //当前用户token失效 在这里更新用户状态为未登录
                    HomeWorkFragment.getInstance().setNoLogin();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // Every failure shows this same fixed text whatever the request. The application context
        // is used, so the toast is not tied to this screen's lifetime.
        ToastUtil.showToast(getApplicationContext(), "\u65e0\u6cd5\u94fe\u63a5\u5230\u670d\u52a1\u5668\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Both fields stay null unless registerLoginSuccessBroadCoast ran, so screens that
            // never listened skip unregistering.
            if (Tools.NotNull(loginSuccessBroadcostManager) && Tools.NotNull(loginSuccessReceiver)) {
                loginSuccessBroadcostManager.unregisterReceiver(loginSuccessReceiver);
            }
        } catch (Exception e) {
        }
        ScreenManager.getScreenManager().popActivity(BaseActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //隐藏 或者 显示status bar 刘海屏
    protected void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Enabling ORs FLAG_FULLSCREEN into the window attributes and adds
            // FLAG_LAYOUT_NO_LIMITS so content can draw under the status bar and cutout; disabling
            // masks both off in the same two steps.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    //重写 改方法 使系统字体大小 不受影响
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any non-default system font scale is forced back to 1.0 on each call. For example, a
        // user setting of 1.15 is rewritten to 1.0, so text sized in sp measures as at the
        // standard scale.
        if (resources != null && resources.getConfiguration() != null && resources.getConfiguration().fontScale != 1.0f) {
            //非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f; //0.85 小; 1 标准大小； 1.15
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    /**
     * @param callback
     * @Describe 相机权限请求框
     */
    public void cameraPermissionTask(PermissionsCallback callback) {
        // Each callback-taking task follows one pattern: store the callback, then report the grant
        // at once if the permission is already held, otherwise hand off to the annotated
        // no-argument variant, which requests it.
        this.permissionsCallback = callback;
        if (hasCameraPermission()) {
            if (permissionsCallback == null) {
                initHasPermissionData();
            } else {
                permissionsCallback.onPermissionGranted();
            }
        } else {
            cameraPermissionTask();
        }
    }

    public void storageAndPhoneAndLocationPermissionsTask(PermissionsCallback callback) {
        this.permissionsCallback = callback;
        if (hasStorageAndPhoneAndLocationPermissions()) {
            if (permissionsCallback == null) {
                initHasPermissionData();
            } else {
                permissionsCallback.onPermissionGranted();
            }
        } else {
            storageAndPhoneAndLocationPermissionsTask();
        }
    }

    public void storagePermissionTask(PermissionsCallback callback) {
        this.permissionsCallback = callback;
        if (hasStoragePermission()) {
            if (permissionsCallback == null) {
                initHasPermissionData();
            } else {
                permissionsCallback.onPermissionGranted();
            }
        } else {
            storagePermissionTask();
        }
    }

    public void locationPermissionTask(PermissionsCallback callback) {
        this.permissionsCallback = callback;
        if (hasLocationPermissions()) {
            if (permissionsCallback == null) {
                initHasPermissionData();
            } else {
                permissionsCallback.onPermissionGranted();
            }
        } else {
            locationPermissionTask();
        }
    }

    /**
     * @return
     * @Describe 相机权限检测
     */
    private boolean hasCameraPermission() {
        //6.0权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23, permissions are granted at install, so the check always passes there.
            return EasyPermissions.hasPermissions(this, PermissionUtils.CAMERA);
        } else {
            return true;
        }
    }

    /**
     * @param
     * @Describe 相机权限请求
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraPermissionTask() {
        // In one request cycle this runs twice: first from the callback variant, which finds the
        // permission missing and requests it, then again when EasyPermissions re-invokes it
        // through @AfterPermissionGranted after a full grant, when the check passes and the stored
        // callback or initHasPermissionData fires.
        if (hasCameraPermission()) {
            //混合使用的时候 callback 不为空
            if (permissionsCallback == null) {
                initHasPermissionData();
            } else {
                permissionsCallback.onPermissionGranted();
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    this.getString(R.string.title_rationale_camera),
                    RC_CAMERA_PERM,
                    PermissionUtils.CAMERA);
        }
    }

    private boolean hasLocationPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            return EasyPermissions.hasPermissions(this, PermissionUtils.LOCATION);
        } else {
            return true;
        }
    }

    @AfterPermissionGranted(RC_LOCATION_PERM)
    public void locationPermissionTask() {
        if (hasLocationPermissions()) {
            //混合使用
            if (permissionsCallback == null) {
                initHasPermissionData();
            } else {
                permissionsCallback.onPermissionGranted();
            }
        } else {
            // Once PermissionUtils has recorded a rejected location request (saved in
            // onPermissionsDenied), no request is made at all. In that case neither the callback
            // nor initHasPermissionData runs, and no denial is reported.
            if (!PermissionUtils.hasRejectLocationPermission()) {
                EasyPermissions.requestPermissions(this,
                        this.getString(R.string.title_rationale_location),
                        RC_LOCATION_PERM,
                        PermissionUtils.LOCATION);
            }
        }
    }

    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            return EasyPermissions.hasPermissions(this, PermissionUtils.STORAGE);
        } else {
            //低版本无需动态权限 直接初始化图片加载
            MPApplication.getInstance().initImageLoader();
            // Besides answering, this pre-23 branch starts the image loader each time the check
            // runs, including from the callback variant and the no-argument task.
            return true;
        }
    }

    @AfterPermissionGranted(RC_STORAGE_PERM)
    public void storagePermissionTask() {
        if (hasStoragePermission()) {
            if (permissionsCallback == null) {
                initHasPermissionData();
            } else {
                permissionsCallback.onPermissionGranted();
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    this.getString(R.string.title_rationale_storage),
                    RC_STORAGE_PERM,
                    PermissionUtils.STORAGE);
        }
    }

    private boolean hasStorageAndPhoneAndLocationPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            return EasyPermissions.hasPermissions(this, PermissionUtils.STORAGE_PHONE_LOCATION);
        } else {
            //低版本无需动态权限 直接初始化图片加载
            MPApplication.getInstance().initImageLoader();
            return true;
        }
    }

    @AfterPermissionGranted(RC_STORAGE_AND_PHONE_AND_LOCATION_PERM)
    public void storageAndPhoneAndLocationPermissionsTask() {
        if (hasStorageAndPhoneAndLocationPermissions()) {
            if (permissionsCallback == null) {
                initHasPermissionData();
            } else {
                permissionsCallback.onPermissionGranted();
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    this.getString(R.string.title_rationale_storage_phone_location),
                    RC_STORAGE_AND_PHONE_AND_LOCATION_PERM,
                    PermissionUtils.STORAGE_PHONE_LOCATION);
        }
    }

    /**
     * 子类可进行 重写 做自己的逻辑处理
     *
     * @Describe
     */
    protected void initHasPermissionData() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions uses this result to call onPermissionsGranted or onPermissionsDenied on
        // this activity and, when every permission in the request was granted, to re-run the
        // @AfterPermissionGranted method whose code matches requestCode.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        new StringBuilder().append("onPermissionsGranted:").append(requestCode).append(":").append(perms.size());

    }

    /**
     * Offers the app-settings dialog for permanent denials and records any location denial, which
     * later makes locationPermissionTask skip its request. permissionsCallback is not told here;
     * only onRationaleDenied reports denial to it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        new StringBuilder().append("onPermissionsDenied:").append(requestCode).append(":").append(perms.size());
        AppSettingsDialog.Builder builder = null;
        // The dialog appears only when a permission was permanently denied. Its text is chosen by
        // comparing the denied list with each permission group, element by element and in order,
        // so a partial denial (for example one permission of the storage, phone and location
        // group) matches no group and shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (Arrays.equals(PermissionUtils.LOCATION, perms.toArray())) {

                builder = new AppSettingsDialog.Builder(this)
                        .setTitle(R.string.rationale_necessary_title)
                        .setRationale(R.string.rationale_location);
            } else if (Arrays.equals(PermissionUtils.STORAGE, perms.toArray())) {

                builder = new AppSettingsDialog.Builder(this)
                        .setTitle(R.string.rationale_necessary_title)
                        .setRationale(R.string.rationale_storage);
            } else if (Arrays.equals(PermissionUtils.CAMERA, perms.toArray())) {

                builder = new AppSettingsDialog.Builder(this)
                        .setTitle(R.string.rationale_necessary_title)
                        .setRationale(R.string.rationale_camera);
            } else if (Arrays.equals(PermissionUtils.STORAGE_PHONE_LOCATION, perms.toArray())) {

                builder = new AppSettingsDialog.Builder(this)
                        .setTitle(R.string.rationale_necessary_title)
                        .setRationale(R.string.rationale_storage_phone_location);
            }
            //特殊情况 跳 应用设置
            if (builder != null) {
                // builder stays null when no group matched, so this guard prevents a dialog
                // without a rationale.
                builder.build()
                        .show();
            }
        }

        //用户拒绝位置权限后的处理
        if (Tools.NotNull(perms) && (perms.contains("android.permission.ACCESS_FINE_LOCATION") || perms.contains("android.permission.ACCESS_COARSE_LOCATION"))) {
            //记录当前用户拒绝了 位置权限请求
            PermissionUtils.saveUserRejectLocationPermission();
        }

    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        new StringBuilder().append("onRationaleAccepted:").append(requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        new StringBuilder().append("onRationaleDenied:").append(requestCode);
        // Each request code picks its own tip; an unknown code shows no toast but still reaches
        // the callback below.
        switch (requestCode) {
            case RC_CAMERA_PERM:
                ToastUtil.showToast(BaseActivity.this, getString(R.string.tips_camera));
                break;
            case RC_LOCATION_PERM:
                ToastUtil.showToast(BaseActivity.this, getString(R.string.tips_location));
                break;
            case RC_STORAGE_PERM:
                ToastUtil.showToast(BaseActivity.this, getString(R.string.tips_storage));
                break;
            case RC_STORAGE_AND_PHONE_AND_LOCATION_PERM:
                ToastUtil.showToast(BaseActivity.this, getString(R.string.tips_storage_phone_location));
                break;
        }

        //通知回调 权限被拒绝
        if (permissionsCallback != null) {
            permissionsCallback.onPermissionsDenied();
        }

    }

    /**
     * 友盟统计
     */
    @Override
    protected void onResume() {
        // Paired with MobclickAgent.onPause in onPause so each screen's visible period is reported
        // as a start and end.
        super.onResume();
        // 友盟统计 页面调用
        MobclickAgent.onResume(BaseActivity.this);
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计 页面调用
        MobclickAgent.onPause(BaseActivity.this);
    }

    /**
     * @param listener
     * @Describe 注册 广播 监听登录是否成功
     */
    public void registerLoginSuccessBroadCoast(MPLoginSuccessReceiver.MPLoginSuccessInterface listener) {
        try {
            // Both objects are created once per screen, so the listener passed on later calls is
            // not used; the receiver keeps the first one.
            if (loginSuccessBroadcostManager == null) {
                loginSuccessBroadcostManager = LocalBroadcastManager.getInstance(this);
            }
            if (loginSuccessReceiver == null) {
                loginSuccessReceiver = new MPLoginSuccessReceiver(listener);
            }
            IntentFilter intentFilter = new IntentFilter("me.mepai.me.user.login.success.intent.action.receiver");
            loginSuccessBroadcostManager.registerReceiver(loginSuccessReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    /**
     * Static, so every BaseActivity instance shares this queue, and pending requests outlive the
     * screen that added them.
     */
    private static final com.yanzhenjie.nohttp.rest.RequestQueue LIST_QUEUE = com.yanzhenjie.nohttp.NoHttp.newRequestQueue();
    /**
     * Delivery gate for request results: request sets it true and unRegister sets it false. A new
     * request after unRegister also re-opens delivery for older requests still pending.
     */
    private boolean listRequestsRegistered;
    private android.app.ProgressDialog progceesDialog;

    /**
     * Sends one of the screen's list requests (built by NoHttpUtils). Its answer comes to this
     * screen's onStart, onSucceed or onFailed and onFinish, unless unRegister was called meanwhile;
     * the progress dialog closes when it finishes. The response type only names the screen's parse
     * type.
     */
    public <T> void request(Class<?> responseType, com.yanzhenjie.nohttp.rest.Request<T> request) {
        listRequestsRegistered = true;
        // Every request is added with what = 0, so the forwarded hooks cannot tell this screen's
        // requests apart by that value.
        LIST_QUEUE.add(0, request, new OnResponseListener<T>() {
            @Override
            public void onStart(int what) {
                if (listRequestsRegistered) BaseActivity.this.onStart(what);
            }

            @Override
            public void onSucceed(int what, Response<T> response) {
                if (listRequestsRegistered) BaseActivity.this.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, Response<T> response) {
                if (listRequestsRegistered) BaseActivity.this.onFailed(what, response);
            }

            @Override
            public void onFinish(int what) {
                // The dialog is closed before the delivery check, so it closes even after
                // unRegister.
                closeProgceesDialog();
                if (listRequestsRegistered) BaseActivity.this.onFinish(what);
            }
        });
    }

    /**
     * Stops the answers of requests sent with request from reaching this screen (called in onPause).
     */
    public void unRegister() {
        listRequestsRegistered = false;
        closeProgceesDialog();
    }

    public void showProgceesDialog() {
        // The dialog is built once per screen and reused; later calls only show it again with the
        // same fixed message.
        if (progceesDialog == null) {
            progceesDialog = new android.app.ProgressDialog(this);
            progceesDialog.setMessage("正在加载");
        }
        progceesDialog.show();
    }

    private void closeProgceesDialog() {
        // Dismissing only while showing lets both onFinish and unRegister call this without
        // checking first.
        if (progceesDialog != null && progceesDialog.isShowing()) progceesDialog.dismiss();
    }

    /**
     * Shows a short tip with an icon above its text (e.g. the score-success tip of the work lists).
     */
    public void showTips(String tips, int iconResId) {
        // A plain TextView serves as the toast's view, with the icon placed above the text as a
        // top compound drawable; an iconResId of 0 shows text only. The toast keeps Toast's
        // default short duration and is centered on screen.
        android.widget.TextView tv = new android.widget.TextView(this);
        tv.setText(tips);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        android.widget.Toast toast = new android.widget.Toast(this);
        toast.setView(tv);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }

}
