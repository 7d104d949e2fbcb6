/*
 * Base for screens that share app state and networking. onCreate sets up the cache, preferences,
 * HTTP client, Gson and the shared Volley queue, and registers the activity in the application's
 * list. It then calls the subclass hooks initView and initData in that order. requestNet posts
 * form parameters, checks the JSON status field and routes each reply to a ResponseListener. It
 * tags each request with the activity so that onDestroy can cancel pending work before dropping
 * the activity from the list. Helpers load images with Glide or the universal image loader and
 * keep at most one blocking progress dialog.
 */
package me.www.mepai.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.List;
import java.util.Map;

import me.www.mepai.R;
import me.www.mepai.activity.GuideActivity;
import me.www.mepai.application.MyApplication;
import me.www.mepai.http.RequestQueues;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.client.HttpClient;
import me.www.mepai.listener.ImageLoadListener;
import me.www.mepai.util.DataCache;
import me.www.mepai.util.PrefsHelper;
import me.www.mepai.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基类
 *
 */
public abstract class BaseActivity extends FragmentActivity implements
        View.OnClickListener {
    public Context context;
    private ProgressDialog progressDialog;
    public RequestQueue queue;
    public DataCache aCache;
    public MyApplication app;
    public HttpClient client;
    public Gson gson;
    public PrefsHelper spUtil;
    /**
     * Set at construction, so the application's onCreate must already have run. The same list is
     * shared by every BaseActivity.
     */
    List<Activity> activityStack = MyApplication.getInstance().getActivities();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.umeng.analytics.MobclickAgent.setDebugMode(false);

        context = this;
        aCache = DataCache.get(this);
        spUtil = new PrefsHelper(this);
        app = MyApplication.getInstance();
        client = new HttpClient(this);

        // Must be set before any requestNet call, since requests are added to it and onDestroy
        // cancels through it.
        queue = RequestQueues.getInstance(context).getRequestQueue();

        gson = new Gson();
        // Added before the subclass hooks run; removed again in onDestroy.
        activityStack.add(this);

        // Views are built before initData runs, so data loading can bind to them.
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public abstract void onClick(View v);

    //加载大图
    public void loadUrlPic(ImageView iv_picture, String poster) {
        // Glide keeps its own request in the view's tag, so any tag set elsewhere is cleared
        // first.
        iv_picture.setTag(null);
          Glide.with(this)
                  .load(poster)
                  .centerCrop()
                  .placeholder(R.drawable.icon_bg_loading)
                .into(iv_picture);
    }

    //用Glide加载大图
    public void loadUrlPicByGlide(ImageView iv_picture, String poster) {
        loadUrlPic(iv_picture,poster);
    }

    //加载头像
    public void loadHeaderPic(ImageView iv, String url) {
        // The default header drawable shows while loading and for an empty URI. Caching is on disk
        // only, because cacheInMemory is left unset.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_header_default)
                .showImageForEmptyUri(R.drawable.icon_header_default)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        // Same loader settings as the application's, plus an unlimited disk cache in the app's
        // universalimageloader/Cache folder, with these avatar options as defaults.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO) // LIFO后进先出
                .defaultDisplayImageOptions(options)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(getApplicationContext(), "universalimageloader/Cache")))
                .build();

        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        ImageLoadListener imageLoadListener = new ImageLoadListener();
        imageLoader.displayImage(url, iv, options, imageLoadListener);  //只加载头像小图
    }


    //加载带圆角的图片的
    public void loadUrlPicRound(ImageView iv_down, String url) {
        // Rounded corners of radius 20 px. As with the avatar options, there is no memory cache.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_load_buffer)
                .showImageForEmptyUri(R.drawable.icon_load_buffer)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))
                .build();

        ImageLoadListener imageLoadListener = new ImageLoadListener();
        ImageLoader.getInstance().displayImage(url, iv_down, options, imageLoadListener);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //数据加载视图
    public void showDialog(String text) {
        // At most one dialog exists: while one is open, further calls do nothing, even with
        // different text. Null or empty text falls back to the default loading message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            if(TextUtils.isEmpty(text)){
                progressDialog.setMessage("正在加载");
            }else{
                progressDialog.setMessage(text);
            }
            progressDialog.show();
        }
    }
    //数据加载视图
    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在加载");
            progressDialog.show();
        }

    }

    //关闭数据加载视图
    public void closeDialog() {
        // Nulling the field lets the next showDialog build a fresh dialog. With no dialog open
        // this does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every queued request tagged with this activity, so Volley delivers none of their
        // callbacks afterwards.
        queue.cancelAll(this);
        activityStack.remove(this);
        com.umeng.analytics.MobclickAgent.setDebugMode(false);
        super.onDestroy();
    }

    /**
     * 请求Json数据
     */
    public void requestNet(final String url, final Map<String, String> params,
                           final ResponseListener listener) {
        // POSTs params as the form body; a null or empty map sends no body.
        final StringRequest request = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //status=0 请求返回错误值
                    if (jsonObject.optString("status").equals("0")) {
                        String errorInfo = jsonObject.optString("error_info");
                        int errorCode = jsonObject.optInt("error_id");
                        // The listener hears the error before the re-login handling below, so it
                        // runs even when this activity is then finished.
                        listener.onErrorResponse(url, new VolleyError(errorInfo));
                        //如果errorCode=118 则说明需要用户重新登陆
                        if (errorCode == 118) {
                            ToastUtil.show("token过期，请重新登录");
                            spUtil.putBoolean("isLogin",false);
                            Intent i = new Intent(context,GuideActivity.class);
                            startActivity(i);
                            finish();
                        }
                    } else {
                        listener.onResponse(url, response);
                    }
                } catch (JSONException e) {
                    // A body that isn't valid JSON is shown as a toast and passed to the listener
                    // as the error message.
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                    listener.onErrorResponse(url,
                            new VolleyError(response));
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error, or one with an empty message, is replaced by a fixed failure text,
                // so listeners always receive a message.
                if (error == null || TextUtils.isEmpty(error.getMessage())) {
                    error = new VolleyError("请求网络失败");
                }
                listener.onErrorResponse(url, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

        };
        // The tag ties the request to this activity for cancelAll in onDestroy.
        request.setTag(this);
        ((BaseActivity) context).queue.add(request);
    }

    public void finishActivity()
    {
        // Finishes every registered activity, this one included. Each removes itself from the list
        // in its own onDestroy.
        for (Activity activity : activityStack) {
            activity.finish();
        }
    }

}
