/*
 * Shows a splash image, starts push messaging and clears the cache directories once 7 days have
 * passed, then requests the activity list and the latest app version. The activity list reply is
 * only cached. The version reply decides what comes next: a missing or matching version moves on
 * after a 2-second wait, and a different one shows a non-cancelable update dialog whose buttons
 * move on at once, the OK button also starting UpdateService. goNext opens MainActivity or
 * GuideActivity depending on the stored login flag and then finishes the splash. A failed version
 * request also moves on after the wait.
 */
package me.www.mepai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import me.www.mepai.R;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.util.CacheCleaner;
import me.www.mepai.util.FileUtils;
import me.www.mepai.util.TaskExecutor;
import me.www.mepai.util.ValuesTypeAdapter;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResActivity;
import me.www.mepai.http.res.ResVersionCode;
import me.www.mepai.http.res.Values;
import me.www.mepai.service.MyPushIntentService;
import me.www.mepai.service.UpdateService;

public class SplashActivity extends BaseActivity implements ResponseListener {
    /**
     * Kept so that onDestroy can dismiss the dialog if it is still showing.
     */
    private Dialog updateDialog;
    /**
     * Set from the package info just before the version request is sent, so it is available when
     * the version reply is compared.
     */
    private String currentVersion;
    private PushAgent pushAgent;
    @Override
    protected final void initView() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.bg_splash);
        setContentView(imageView);
        // Blocks the UI thread for 100 ms before push setup begins.
        SystemClock.sleep(100);
        PushAgent.getInstance(context).onAppStart();
        pushAgent = PushAgent.getInstance(context);
        // Push messages are delivered to MyPushIntentService.
        pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        pushAgent.enable();
        // A millisecond timestamp stored as a string; when it is empty, the current time is stored
        // instead.
        String cache_time = aCache.getAsString("cache_time");
        measureCacheSize();
        long now = System.currentTimeMillis();
        if(TextUtils.isEmpty(cache_time)){
            aCache.put("cache_time",now+"");
        }else if(now-Long.valueOf(cache_time)>=604800000){//间隔7天执行一次清理
            // Runs on TaskExecutor so that deleting the cache files does not block the UI thread.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    CacheCleaner.clean(context.getCacheDir());
                    CacheCleaner.clean(context.getExternalCacheDir());
                    String glideSize = "Glide的大小:"+com.bumptech.glide.Glide
                            .getPhotoCacheDir(context).length();
                }
            });
        }

        Map<String, String> params = new HashMap<>();
        params.put("flag", "1");
        // Asks for the first page of five activities with flag 1; onResponse stores the reply
        // under the key "activity".
        params.put("limit", "5");
        params.put("page", "1");
        requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=index", params, this);

        PackageManager manager = SplashActivity.this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(SplashActivity.this.getPackageName(), 0);
            currentVersion = info.versionName;
            // 升级
            requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=About&act=get_lastest_version", null, this);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    @Override
    protected final void initData() {}

    private void measureCacheSize(){
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // getVolumePaths is looked up by reflection on StorageManager; any failure, including
            // a missing method, is caught and printed below.
            Method method = storageManager.getClass().getMethod("getVolumePaths");
            String[] paths = (String[]) method.invoke(storageManager);
            for (String path:paths){
                if(path.contains("sdcard1")){
                    // Whenever some path contains "sdcard1", the second entry of the array is
                    // measured, whichever entry matched.
                    File file = new File(paths[1]);
                    printCacheSize(file);
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /***三级目录***/
    private static void printCacheSize(File root){
        // Walks root/Android/data, finds the app's own package folder and measures its
        // cache/uil-images folder with FileUtils.getFolderSize.
        File files[] = root.listFiles();
        for(File f:files) {
            if(f.isDirectory()&&"Android".equals(f.getName())){
                File[] android_fs = f.listFiles();
                for(File f2:android_fs){
                    if(f2.isDirectory()&&"data".equals(f2.getName())){
                        File[] data_fs = f2.listFiles();
                        for(File f3:data_fs){
                            if("me.www.mepai".equals(f3.getName())){
                                File cachefile = new File(f3.getAbsolutePath(), "cache/uil-images");
                                long size = FileUtils.getFolderSize(cachefile);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a JSON string holding the Wi-Fi MAC address and a device id, and returns null if any
     * step throws.
     */
    private static String getDeviceInfo(Context context) {
        try{
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager)
                    context.getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            // The device id falls back first to the MAC address and then, if that is also empty,
            // to the ANDROID_ID setting.
            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }

            if( TextUtils.isEmpty(device_id) ){
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);
            return json.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel skips the update and moves on without the 2-second wait.
            case R.id.dialog_cancel:
                goNext(true);
                break;
            case R.id.dialog_ok://升级app
                getDeviceInfo(SplashActivity.this);
                // The update service is started from a new thread with the app name and download
                // URL as extras, and the splash moves on at once.
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        Intent updateIntent = new Intent(SplashActivity.this, UpdateService.class);
                        updateIntent.putExtra("Key_App_Name", "PhotoApp");
                        updateIntent.putExtra("Key_Down_Url", "https://app.photoapp.example/PhotoApp.apk");
                        startService(updateIntent);
                    }
                }).start();
                goNext(true);
                break;
        }

    }
    @Override
    public void onResponse(String url, String response) {
        if(url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=index")){
            ResActivity resActivity = gson.fromJson(response, ResActivity.class);
            aCache.put("activity", resActivity);
        }else if(url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=About&act=get_lastest_version")){
            // The version reply is parsed with its own Gson that registers ValuesTypeAdapter for
            // Values fields; the activity reply uses the shared gson.
            GsonBuilder gsonb = new GsonBuilder();
            Gson g = gsonb.registerTypeAdapter(Values.class, new ValuesTypeAdapter()).create();
            ResVersionCode resVersionCode = g.fromJson(response, ResVersionCode.class);
            // No data, or a version equal to the installed versionName, counts as up to date and
            // moves on after the wait.
            if(resVersionCode.data==null
                     || currentVersion.equals(resVersionCode.data.version)){
                goNext(false);
            }else{
                View dialogView = View.inflate(this, R.layout.dialog_update, null);
                TextView content = (TextView) dialogView.findViewById(R.id.dialog_content);
                TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
                TextView ok = (TextView) dialogView.findViewById(R.id.dialog_ok);
                content.setText(resVersionCode.data.descr);
                cancel.setOnClickListener(SplashActivity.this);
                ok.setOnClickListener(SplashActivity.this);
                updateDialog = new Dialog(this, R.style.dialog);
                updateDialog.setContentView(dialogView);
                // The dialog can't be dismissed with Back, so one of its two buttons, each calling
                // goNext, is the way forward.
                updateDialog.setCancelable(false);
                if (updateDialog != null && !updateDialog.isShowing())
                {
                    updateDialog.show();
                }
            }
        }
    }
    private void goNext(final boolean immediately){
        // The login flag is read on the calling thread, before the worker thread starts.
        final boolean isLogin = spUtil.getBoolean("isLogin", false);
        new Thread(new Runnable() {
            @Override
            public final void run() {
                if (!immediately) {
                    // Only the no-update paths wait 2000 ms; both dialog buttons pass true and
                    // skip the wait.
                    SystemClock.sleep(2000);
                }
                Intent intent;
                if (isLogin) {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, GuideActivity.class);
                }
                startActivity(intent);
                // Finishing the splash keeps Back from returning to it from the next screen.
                finish();
            }
        }).start();
    }
    @Override
    public void onErrorResponse(String url, VolleyError error) {
        if(url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=index")){}
        // Only a failed version request moves on; a failed activity request is ignored.
        if(url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=About&act=get_lastest_version")){
            goNext(false);
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity is destroyed, so it does not
        // outlive the activity's window.
        if (updateDialog != null && updateDialog.isShowing())
        {
            updateDialog.dismiss();
            updateDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashActivity");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashActivity");
        MobclickAgent.onPause(this);
    }
}
