/*
 * A screen that shows a profile header, a list and share targets inside a ScrollView, and saves or
 * shares an image of that content. Every lifecycle callback, click, adapter callback and helper
 * here hands its receiver and arguments to OmasStub under a fixed integer id. Where a method
 * returns a value, it casts the stub's result to its declared type: File, Bitmap or none.
 * SavePiiicTask takes a Context and a SHARE_MEDIA target when it is built, and forwards each of
 * its AsyncTask phases the same way. No logic runs in the Java bodies themselves, so every
 * behaviour comes from what OmasStub does for each id.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.DeriveAdapter;
import me.www.mepai.entity.Event;

/**
 * 生成派照的activity
 *
 */
public class DerivePiiicActivity extends BaseActivity implements View.OnClickListener ,DeriveAdapter.OnLoadListener{
    /**
     * Public constant. Nothing in this class's Java code reads it.
     */
    public static final String BUNDLE_WORK_DETIAL_KEY = "DerivePiiicActivity";
    private  DeriveAdapter.OnLoadListener onLoadListener;
    @ViewInject(R.id.btn_derive_finish)
    ImageButton deriveBack;
    @ViewInject(R.id.tv_nickname)
    TextView tvNickname;
    @ViewInject(R.id.tv_slogn)
    TextView tvSlogn;
    @ViewInject(R.id.header_img)
    SelectableRoundedImageView ivHeader;
    @ViewInject(R.id.iv_url)
    ImageView ivUrl;
    @ViewInject(R.id.level_img)
    SelectableRoundedImageView ivLevel;
    @ViewInject(R.id.rc_derive)
    RecyclerView rcDerive;
    @ViewInject(R.id.rl_wechat_friends)
    LinearLayout rlWechatfriends;
    @ViewInject(R.id.rl_wechat_circle)
    LinearLayout rlWechatCircle;
    @ViewInject(R.id.rl_qq_friends)
    LinearLayout rlQQfriends;
    @ViewInject(R.id.rl_qqspace)
    LinearLayout rlQQspace;
    @ViewInject(R.id.rl_weibo)
    LinearLayout rlWeibo;
    @ViewInject(R.id.ll_kepp_piiic)
    LinearLayout llKeepPiiic;
    @ViewInject(R.id.sc_piiic)
    ScrollView scPiiic;
    ImageView cover;
    private Event data;
    private ProgressDialog loadingDialog;

    private DeriveAdapter deriveAdapter;

    private File file;

    // Static accessors resolved by name from the native layer
    static void access$000(DerivePiiicActivity activity) {
        // Each accessor wraps the activity as the sole element of an Object array and sends it
        // under its own id.
        OmasStub.omasVoid(2860, new Object[]{activity});
    }

    static void access$100(DerivePiiicActivity activity) {
        OmasStub.omasVoid(2861, new Object[]{activity});
    }

    static void access$200(DerivePiiicActivity activity) {
        OmasStub.omasVoid(2862, new Object[]{activity});
    }

    static void access$300(DerivePiiicActivity activity) {
        OmasStub.omasVoid(2863, new Object[]{activity});
    }

    static File access$400(DerivePiiicActivity activity) {
        // The cast throws ClassCastException if the stub returns anything other than a File. A
        // null result passes through the cast unchanged.
        return (File) OmasStub.omasObject(2864, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on a fresh start, and that null is forwarded as it stands.
        OmasStub.omasVoid(2876, new Object[]{this, savedInstanceState});
    }

    private void inidata() {
        OmasStub.omasVoid(2865, new Object[]{this});
    }

    private void initRecyclerview() {
        OmasStub.omasVoid(2866, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(2867, new Object[]{this});
    }

    /**
     * By the AsyncTask contract, onPreExecute and onPostExecute run on the main thread and
     * doInBackground runs on a worker thread. The File that doInBackground returns becomes the
     * argument to onPostExecute.
     */
    public class SavePiiicTask extends AsyncTask<Void, Integer, File> {
        private Context context;
        private  SHARE_MEDIA media;

        /**
         * As a non-static inner class, each task also holds an implicit reference to its enclosing
         * activity.
         */
        public SavePiiicTask(Context context, SHARE_MEDIA media) {
            this.context = context;
            this.media = media;
        }

        @Override
        protected void onPreExecute() {
            OmasStub.omasVoid(933, new Object[]{this});
        }

        @Override
        protected File doInBackground(Void... integers) {
            // The varargs array is forwarded as one element, so the stub receives it as a nested
            // array.
            return (File) OmasStub.omasObject(929, new Object[]{this, integers});
        }

        @Override
        protected void onPostExecute(File file) {
            OmasStub.omasVoid(931, new Object[]{this, file});
        }

    }

    private void showDialog() {
        OmasStub.omasVoid(2868, new Object[]{this});
    }

    private void stopDialog(){
        OmasStub.omasVoid(2870, new Object[]{this});
    }

    /**
     * The ScrollView is passed along with the activity, and the stub's result is cast to Bitmap.
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        return (Bitmap) OmasStub.omasObject(2871, new Object[]{this, scrollView});
    }


    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(2877, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(2878, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The two int codes are autoboxed to Integer when they are placed in the Object array.
        OmasStub.omasVoid(2874, new Object[]{this, requestCode, resultCode, intent});
    }

    /**
     * 保存图片的方法
     *
     * @param context      上下文
     * @param bmp          保存的bitmap
     * @param isNeedNotify 是否通知系统相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp, boolean isNeedNotify) {
        // isNeedNotify is autoboxed to Boolean before it reaches the stub.
        OmasStub.omasVoid(2879, new Object[]{this, context, bmp, isNeedNotify});
    }


    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(2875, new Object[]{this, view});
    }

    @Override
    public void getNum(int x) {
        // x is autoboxed to Integer.
        OmasStub.omasVoid(2872, new Object[]{this, x});
    }

    private void showEorrorDialog() {
        OmasStub.omasVoid(2869, new Object[]{this});
    }

    /**
     * Set to 0 when the activity object is constructed, before onCreate runs.
     */
    private int errorNum=0;

    @Override
    public void itemOnClick() {
        OmasStub.omasVoid(2873, new Object[]{this});
    }


}
