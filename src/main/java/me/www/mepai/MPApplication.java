/*
 * Acts as the process-wide application singleton: onCreate sets the static instance, context and
 * preferences helper, and everything else waits for an explicit initThirdCompnents call. That call
 * runs four setup steps in order: core services, then the IWXAPI registration with the lifecycle
 * tracking, then push and analytics setup, then phone-verification pre-login. It also installs
 * this object as the default uncaught-exception handler. The object holds the logged-in user, an
 * emoji lookup map and the most recently resumed activity, and other classes read all three
 * through the singleton. Its activity lifecycle callback counts started activities and posts a
 * login log to the server each time the app returns to the foreground with a user.
 */
package me.www.mepai;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jzvd.Jzvd;

import com.drivemode.android.typeface.TypefaceHelper;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.c_2;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Stack;

import me.www.mepai.activity.HomeActivity;
import me.www.mepai.application.MyApplication;
import me.www.mepai.db.DBManager;
import me.www.mepai.entity.User;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.LoggerUtils;
import me.www.mepai.util.PushFeedStatusTask;
import me.www.mepai.util.SDCardStoragePath;
import me.www.mepai.util.SDCardUtils;
import me.www.mepai.util.ScreenManager;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.util.helper.PushHelper;
import me.www.mepai.util.helper.SharedPreferencesHelper;

public class MPApplication extends MyApplication implements Thread.UncaughtExceptionHandler {

    /**
     * Holds the application context, set in onCreate and returned by getmContext; it is null
     * before onCreate.
     */
    private static Context mContext;
    private static final String TAG = MPApplication.class.getSimpleName();
    private User user;
    private PushAgent mPushAgent;
    private static MPApplication mpApplication;
    /**
     * Updated by the lifecycle callback in onActivityResumed, so it stays null until
     * initThirdCompnents has registered that callback.
     */
    private Activity topActivity;
    /**
     * The handler that was installed before this one; crashes are passed on to it after local
     * cleanup.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private HashMap<String, String> mEmojiValue = new HashMap<>();
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before onCreate so classes in them can load during startup.
        MultiDex.install(this);
    }
    public Activity getHomeActivity() {
        // Scans the tracked activity stack from bottom to top and returns the first HomeActivity,
        // or null if the stack is empty or none is found.
        Stack<Activity> stack = ScreenManager.getScreenManager().getAllActivitys();
        if(stack != null && !stack.isEmpty()){
            Enumeration<Activity> enumeration = stack.elements();
            while (enumeration.hasMoreElements()){
                Activity activity = enumeration.nextElement();
                if(activity instanceof HomeActivity){
                    return activity;
                }
            }
        }
        return null;
    }
    private void doNotify(String title, String body, String notifyId, int iconId){
        // notifyId is both the notification tag and, through Integer.valueOf, its numeric id, so
        // it must be a decimal integer or a NumberFormatException is thrown.
        if (TextUtils.isEmpty(notifyId)){
            return;
        }
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if(mNotificationManager == null){
            return;
        }

        Notification.Builder builder;
        // From API 26, a notification must belong to a channel; creating the same channel ID again
        // is allowed, so calling this on every notification works.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder = new Notification.Builder(getmContext(),"收到一条新消息");
            mNotificationManager.createNotificationChannel(new NotificationChannel("收到一条新消息", "MepaiNotificationName", NotificationManager.IMPORTANCE_HIGH));
        }else{
            builder = new Notification.Builder(getmContext());
        }
        builder.setTicker("收到一条新消息");
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setSmallIcon(iconId);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        Intent i = new Intent(getmContext(), HomeActivity.class);
        i.putExtra("MepaiImMessage", "MepaiImMessage");
        // The uptime-based request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier one.
        PendingIntent contentIntent = PendingIntent.getActivity(getmContext(), (int) SystemClock.uptimeMillis(), i, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        mNotificationManager.notify(notifyId, Integer.valueOf(notifyId), builder.build());
    }

    public void initEmojiData() {
        mEmojiValue.clear();
        // Pairs entries by index, so emoji_txt must have at least as many items as emoji_recent;
        // for example, key 0 maps to text 0.
        String emojiKey[] = getResources().getStringArray(R.array.emoji_recent);
        String emojiValue[] = getResources().getStringArray(R.array.emoji_txt);
        for (int i = 0; i < emojiKey.length; i++) {
            mEmojiValue.put(emojiKey[i], emojiValue[i]);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only minimal state is set here; third-party setup waits for initThirdCompnents.
        MultiDex.install(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, SharedPreferencesHelper.FILE_NAME);
        // Writes the static singleton through this; getInstance returns null before this line
        // runs.
        this.mpApplication = this;
        this.mContext = this.getApplicationContext(); // 全局内容
    }


    private void initSystem() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping the case where this object is already the default avoids chaining to itself,
        // which would recurse forever if initSystem ran twice.
        if (previous != this) {
            mDefaultHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        try {
            // A failure to open the database is swallowed, so startup continues without it.
            DBManager.getInstance(this);
        } catch (Exception ex) {}
        TypefaceHelper.initialize(this);
        c_2.a(this);
        // Configures NoHttp with 30 000 ms connect and read timeouts and 3 retries for every
        // request.
        InitializationConfig config = InitializationConfig.newBuilder(this)
                // 全局连接超时时间，单位毫秒。
                .connectionTimeout(30 * 1000)
                // 全局服务器响应超时时间，单位毫秒。
                .readTimeout(30 * 1000)
                // 配置失败时可重试的次数
                .retry(3)
                .build();
        NoHttp.initialize(config);
        // Restores the saved user before the rest of the work, so the push-status task and the
        // lifecycle logging can already see it.
        initUserLoginInfoData();
        /// init emoji
        initEmojiData();
        initImageLoader();
        Boolean isPushingImage = SharedSaveUtils.getInstance(this).getBoolean("app_push_image_ing", false);
        // Resumes a feed image upload flagged as in progress in preferences.
        if (isPushingImage) new PushFeedStatusTask(this, false).execute();

        initLogger();
    }

    /**
     * foregroundActivities counts started-but-not-stopped activities; isChangingConfiguration
     * suppresses the foreground event across a rotation restart.
     */
    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

        /**
         * 统计当前App所有前台Activity总数
         */
        private int foregroundActivities = 0;
        /**
         * 标识App是否因为打开Activity而改变配置
         */
        private boolean isChangingConfiguration;

        @Override
        public void onActivityStarted(Activity activity) {
            ++foregroundActivities;
            // Example: when the app returns from the background, the count goes from 0 to 1 and a
            // login log is posted; on a rotation, the stop sets the flag, so the restart's 0 to 1
            // posts nothing.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                //进入前台
                User user = MPApplication.getInstance().user;
                if (user != null) {
                    ClientRes clientRes = new ClientRes();
                    clientRes.model = "android";
                    clientRes.device_model = android.os.Build.DEVICE;
                    PostServer.getInstance(getmContext()).netPost(0, clientRes, "/goms/user/login-log", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {

                        }

                        @Override
                        public void onFailed(int what, Response response) {

                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            }
            // Cleared after every start, so the flag covers only the restart that directly follows
            // a configuration change.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            --foregroundActivities;
            if (foregroundActivities == 0) {
                //退到后台
            }
            // Records whether this stop is part of a configuration change, and onActivityStarted
            // reads it.
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }


        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    private void initTengxun() {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        //将该app注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("WX_APP_ID_PLACEHOLDER");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Lifecycle tracking starts only here, so foreground counting and topActivity are inactive
        // until initThirdCompnents runs.
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
    }


    private void initUM() {
        removeLocation();
        UMConfigure.setEncryptEnabled(true);
        PushHelper.preInit(this);
        PushHelper.formalInit(this);
    }

    // 旧版本只清除一次缓存的位置信息
    private void removeLocation() {
        int versionCode = Tools.getVersionCode(this);
        boolean isLocationCleaned = SharedSaveUtils.getInstance(this).getBoolean("CLEAN_LOCATION", false);
        // Runs once: the location cache keys are deleted only for version codes at or below the
        // constant, and CLEAN_LOCATION then blocks any repeat.
        if (20190501 >= versionCode && !isLocationCleaned) {
            SharedSaveUtils.getInstance(this).delete("me.www.mepai.tag_address");
            SharedSaveUtils.getInstance(this).delete("mepai_push_location_cache_data");
            SharedSaveUtils.getInstance(this).setBoolean("CLEAN_LOCATION", true);
        }
    }

    private void initUserLoginInfoData() {
        try {
            User user = MPApplication.getInstance().getUser_2();
            if (user == null) {
                String userInfo = SharedSaveUtils.getInstance(this).getString("user_login_info", "");
                if (Tools.NotNull(userInfo)) {
                    user = GsonHelp.getJsonData(userInfo, new TypeToken<User>() {
                    }.getType());
                    if (Tools.NotNull(user.access_token)) {
                        MPApplication.getInstance().setUser(user);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MPApplication getInstance() {
        return mpApplication;
    }

    /**
     * The IOException from creating the cache folder is ignored.
     */
    public void initImageLoader() {
        try {
            SDCardUtils.createFolder(SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH);
        } catch (IOException e) {
        }
    }

    @Override
    public void onTerminate() {
        TypefaceHelper.destroy();
        UMShareAPI.get(this).release();
        super.onTerminate();
    }

    SharedPreferencesHelper sharedPreferencesHelper;


    public String getEmojiValue(String key) {
        return mEmojiValue.get(key);
    }

    /**
     * Order matters: initSystem installs the crash handler and restores the user before the other
     * SDKs start.
     */
    public void initThirdCompnents() {
        initSystem();
        initTengxun();
        initUM();
        initJiGuang();
    }


    private void initJiGuang() {
        JVerificationInterface.init(this, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String msg) {
                // Pre-login runs only when the verification SDK reports successful init; any other
                // result is ignored.
                if (JVerificationInterface.isInitSuccess()) {
                    jiguangPreLogin();
                }else{
                }
            }
        });
    }

    private void jiguangPreLogin() {
        try{
            JVerificationInterface.clearPreLoginCache();
            if(JVerificationInterface.checkVerifyEnable(this)){
                // Allows up to 5000 ms for pre-login; the result code is checked but no branch
                // acts on it.
                JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String message) {
                        if (code == 7000){
                        }else{
                        }
                    }
                });
            }
        }catch (Exception e){}
    }

    private void initFeedback() {

    }

    private void initBUAD() {

    }

    private void initLogger() {
        LoggerUtils.shared.initLogger();
    }


    public User getUser_2() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Cleanup failures are swallowed so the crash still reaches the previous handler, or the
     * process exits with status 1 if there was none.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            new PushFeedStatusTask(this, false).execute();
            ScreenManager.getScreenManager().popAllWithoutHome();
            Jzvd.releaseAllVideos();
        } catch (Exception ex) {
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            System.exit(1);
        }
    }

    public Activity getAppTopActivity() {
        return topActivity;
    }

}
