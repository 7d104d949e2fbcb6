/*
 * Activity holding a RecyclerView, a preview ImageView, a MediaExtractor and a progress dialog
 * alongside a VideoChangeCoverAdapter. Every method, including the static access$ helpers, puts
 * its arguments in an Object array with a fixed integer, hands it to OmasStub, and casts the
 * result to its declared return type where there is one. The static helpers take the activity as
 * an explicit first argument, except access$200, which has none. The offset, time, frame-rate and
 * item-width fields start at zero, and the scroll state starts idle.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.VideoChangeCoverAdapter;

/**
 * 描述：修改视频封面
 */


public class VideoChangeCoverActivity extends BaseActivity {

    private static String TAG = "VideoChangeCoverActivity";

    /**
     * Public, static and not final, so any class can reassign this key and every later reader sees
     * the new value.
     */
    public static String MEDIA_STRING = "MEDIA_STRING";

    @ViewInject(R.id.iv_preview)
    ImageView ivPreview;
    @ViewInject(R.id.rc_video)
    RecyclerView rcView;
    @ViewInject(R.id.tv_set_cover)
    TextView tvSetCover;
    @ViewInject(R.id.btn_ranking_back)
    ImageView bcIV;
    @ViewInject(R.id.rl_time_indicator)
    RelativeLayout rlTimeIndicator;
    private Bitmap currentBitmap;

    private VideoChangeCoverAdapter adapter;

    private int offsetX = 0;
    private int time = 0;
    private double currentTime = 0;
    private int frameRate = 0;
    private int itemW = 0;
    private String filePath;
    private ProgressDialog pDialog;
    private int screenWidth;

    /**
     * Starts as SCROLL_STATE_IDLE, the same constant RecyclerView reports through
     * onScrollStateChanged when scrolling stops.
     */
    private int rcScrollState = RecyclerView.SCROLL_STATE_IDLE;

    public static final String COVER_BITMAP_PATH = "COVER_BITMAP_PATH";

    /**
     * A compile-time int constant, so callers that use it copy the value into their own code and
     * must be rebuilt if it changes.
     */
    public static final int CHANGE_VIDEO_COVER_CODE = 10086;
    private MediaExtractor mediaExtractor;

    // Accessors used by the separately compiled listener classes
    static void access$000(VideoChangeCoverActivity activity) {
        OmasStub.omasVoid(2356, new Object[]{activity});
    }

    static Bitmap access$100(VideoChangeCoverActivity activity) {
        // The stub's Object is cast to Bitmap: null passes through, while a non-Bitmap result
        // would throw ClassCastException here.
        return (Bitmap) OmasStub.omasObject(2357, new Object[]{activity});
    }

    static Bitmap access$102(VideoChangeCoverActivity activity, Bitmap bitmap) {
        // Like access$100, but it also passes a Bitmap, and its result is cast to Bitmap the same
        // way.
        return (Bitmap) OmasStub.omasObject(2358, new Object[]{activity, bitmap});
    }

    static String access$200() {
        // Passes an empty array because, unlike the other helpers, it receives no activity.
        return (String) OmasStub.omasObject(2359, new Object[0]);
    }

    static void access$300(VideoChangeCoverActivity activity, boolean isShow) {
        OmasStub.omasVoid(2360, new Object[]{activity, isShow});
    }

    static double access$400(VideoChangeCoverActivity activity) {
        // Returns the stub's double directly, with no cast.
        return OmasStub.omasDouble(2361, new Object[]{activity});
    }

    static int access$512(VideoChangeCoverActivity activity, int value) {
        return OmasStub.omasInt(2362, new Object[]{activity, value});
    }

    static void access$600(VideoChangeCoverActivity activity) {
        OmasStub.omasVoid(2363, new Object[]{activity});
    }

    static int access$700(VideoChangeCoverActivity activity) {
        return OmasStub.omasInt(2364, new Object[]{activity});
    }

    static int access$702(VideoChangeCoverActivity activity, int value) {
        return OmasStub.omasInt(2365, new Object[]{activity, value});
    }

    static VideoChangeCoverAdapter access$800(VideoChangeCoverActivity activity) {
        return (VideoChangeCoverAdapter) OmasStub.omasObject(2366, new Object[]{activity});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2372, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(2369, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(2373, new Object[]{this});
    }

    private void generateBigImage() {
        OmasStub.omasVoid(2368, new Object[]{this});
    }


    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2371, new Object[]{this});
    }

    private void adpaterCancelCreateImage() {
        OmasStub.omasVoid(2367, new Object[]{this});
    }


    /**
     * Non-static inner task, so each instance also holds a reference to its enclosing
     * VideoChangeCoverActivity. Its three methods forward to OmasStub like the activity's own
     * methods.
     */
    class MPAsyncTask extends AsyncTask<Void, Void, Void> {

        private Context context;
        /**
         * Shadows the activity's time field: inside this class, an unqualified time means this
         * copy, fixed at construction.
         */
        private int time;

        public MPAsyncTask(Context context, int time) {
            this.context = context;
            this.time = time;
        }

        // automatically done on worker thread (separate from UI thread)
        protected Void doInBackground(Void... params) {
            return (Void) OmasStub.omasObject(2040, new Object[]{this, params});
        }

        @Override
        protected void onCancelled() {
            // AsyncTask calls this on the main thread instead of onPostExecute when the task has
            // been cancelled.
            OmasStub.omasVoid(2041, new Object[]{this});
        }

        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground returns. The result is cast to Void
            // there, so it is always null here.
            OmasStub.omasVoid(2043, new Object[]{this, result});
        }
    }

    private void showOrHideProgressDialog(boolean isShow) {
        OmasStub.omasVoid(2370, new Object[]{this, isShow});
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Returns the stub's boolean unchanged; true tells Android the key was handled.
        return OmasStub.omasBoolean(2374, new Object[]{this, i, keyevent});
    }
}
