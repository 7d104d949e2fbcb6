/*
 * Sets up process-wide state at startup. It stores itself as a static singleton and builds a
 * main-thread Handler that forwards each message to one static listener. It creates the shared
 * activity list and initialises the universal image loader, whose display options become the
 * defaults for any call that passes none. Activities read this state through the static getters,
 * so it exists only after onCreate has run.
 */
package me.www.mepai.application;

import android.app.Activity;
import android.app.Application;
import android.support.multidex.MultiDexApplication;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;

public class MyApplication extends MultiDexApplication {

    private static MyApplication instance = null;
    private static Handler mainHandler = null;
    private static Looper mainLooper = null;
    private static Thread mainThread = null;
    private static int threadId;

    public DisplayImageOptions imageOptions;

    private List<Activity> activities;
    private static MessageListener messageListener;

    @Override
    public void onCreate() {
        instance = this;
        // Built in onCreate on the main thread, so the Handler binds to the main looper. Messages
        // posted from any thread are handled there, and they are dropped while no listener is set.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (messageListener != null){
                    messageListener.onMessage(msg);
                }
            }
        };
        mainLooper = getMainLooper();
        mainThread = Thread.currentThread();
        threadId = android.os.Process.myTid();
        activities = new ArrayList<>();

        // Both in-progress and empty URIs show the loading drawable. Images are cached in memory
        // and on disk and decoded as RGB_565, which uses 2 bytes per pixel instead of 4. They fade
        // in over 100 ms. resetViewBeforeLoading clears a reused view first, so it doesn't show a
        // stale image while loading.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_bg_loading)
                .showImageForEmptyUri(R.drawable.icon_bg_loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();


        // Thread priority is NORM_PRIORITY - 2 = 5 - 2 = 3. The disk cache holds 50 * 1024 * 1024
        // = 52,428,800 bytes under MD5-hashed file names. LIFO loads the most recently requested
        // image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO) // LIFO后进先出
                .defaultDisplayImageOptions(imageOptions)
                .build();
        ImageLoader.getInstance().init(config);

        // 友盟统计
        com.umeng.analytics.MobclickAgent.setPageCollectionMode(com.umeng.analytics.MobclickAgent.PageMode.LEGACY_MANUAL);

        com.umeng.fb.h.b.a(this).b(false);

        // 初始化bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        super.onCreate();
    }

    /**
     * Only one listener is held: each call replaces the previous one, and null stops delivery.
     */
    public static void setMessageListener(MessageListener ml) {
        messageListener = ml;
    }

    public static interface MessageListener {
        public void onMessage(Message msg);
    }


    public static MyApplication getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Returns the live list rather than a copy, so BaseActivity adds and removes entries on it
     * directly.
     */
    public final List<Activity> getActivities() {
        return activities;
    }
}
