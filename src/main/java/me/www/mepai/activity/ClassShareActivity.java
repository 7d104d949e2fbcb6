/*
 * Builds a shareable image of a class: injected views show the cover, title, avatar, nickname and
 * a code image, and rows stand for share targets. Setup, static launch, view-to-bitmap capture,
 * gallery saving and click handling each forward their arguments to OmasStub with a fixed integer.
 * The inner SavePiiicTask carries a context and a SHARE_MEDIA target through AsyncTask's three
 * phases, all routed the same way.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import me.www.mepai.entity.ClassDetailBean;

public class ClassShareActivity extends BaseActivity implements View.OnClickListener {

    private static final String CLASS_SHARE = "classshare";

    @ViewInject(R.id.ll_kepp_piiic)
    LinearLayout llKeepPiiic;
    @ViewInject(R.id.linearlayout_advisor)
    LinearLayout advisorLinearLayout;
    @ViewInject(R.id.avater)
    SelectableRoundedImageView avater;
    @ViewInject(R.id.avater_level_img)
    SelectableRoundedImageView avaterLevel;
    @ViewInject(R.id.erweima)
    ImageView erweima;
    @ViewInject(R.id.btn_derive_finish)
    ImageButton deriveBack;
    @ViewInject(R.id.rl_share)
    ScrollView rlShare;
    @ViewInject(R.id.iv_class_cover)
    ImageView ivClassCover;
    @ViewInject(R.id.tv_class_title)
    TextView tvClassTitle;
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

    @ViewInject(R.id.tv_nickname)
    TextView tvNickname;

    /**
     * Holds a File that the static shareFileOf accessor returns through the stub.
     */
    private File file;

    private ClassDetailBean mCLassDetailBean;

    /**
     * Static accessor handing the activity to the stub and casting the result to File.
     */
    static File shareFileOf(ClassShareActivity activity) {
        return (File) OmasStub.omasObject(1369, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1376, new Object[]{this, savedInstanceState});
    }

    private void info() {
        OmasStub.omasVoid(1370, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(1371, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(1372, new Object[]{this});
    }

    /**
     * Static entry point taking a Context and the ClassDetailBean to share, both forwarded to the
     * stub without a receiver, so it can be called without an instance.
     */
    public static void startClassShare(Context context, ClassDetailBean detailBean) {
        OmasStub.omasVoid(1373, new Object[]{context, detailBean});
    }

    /**
     * Receives the ScrollView to capture and returns the stub's result cast to Bitmap.
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        return (Bitmap) OmasStub.omasObject(1374, new Object[]{this, scrollView});
    }

    public void saveImageToGallery(Context context, Bitmap bitmap, boolean needNotify) {
        OmasStub.omasVoid(1377, new Object[]{this, context, bitmap, needNotify});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1375, new Object[]{this, v});
    }


    /**
     * AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
     * worker thread; the File that doInBackground returns is what onPostExecute receives.
     */
    public class SavePiiicTask extends AsyncTask<Void, Void, File> {

        private SHARE_MEDIA media;
        private Context context;

        /**
         * Keeps the caller's context and share target for the later phases; both are plain fields
         * set once here.
         */
        public SavePiiicTask(Context context, SHARE_MEDIA media) {
            this.context = context;
            this.media = media;
        }

        @Override
        protected void onPreExecute() {
            OmasStub.omasVoid(2838, new Object[]{this});
        }

        @Override
        protected File doInBackground(Void... voids) {
            return (File) OmasStub.omasObject(2834, new Object[]{this, voids});
        }

        @Override
        protected void onPostExecute(File file) {
            OmasStub.omasVoid(2836, new Object[]{this, file});
        }
    }

}
