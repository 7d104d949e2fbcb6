/*
 * Hosts an article editor screen whose views are bound by xUtils @ViewInject to layout ids: a
 * title field, a RichTextEditor inside a scroll view, a cover image and a tool row. Every
 * lifecycle, click, key and result method forwards its arguments to an OmasStub method picked by
 * return type (omasVoid, omasObject, omasInt or omasBoolean) under a fixed id. The static helpers
 * and the three nested AsyncTask classes do the same, with the calling object or the activity
 * first. Shared state sits in private fields: the article bean, the per-Uri task map, the tag
 * lists, the style ints and the file references.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import io.github.yedaxia.richeditor.RichTextEditor;
import io.github.yedaxia.richeditor.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.ReadingDetailBean;
import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.entity.TagBean;

public class PushEditArticleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 0x11 is decimal 17, so it cannot collide with TAKE_PHOTO, PICK_PHOTO or CROP_PHOTO (0 to 2)
     * when request codes are compared.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 0x11;
    private static final int RESULT_BACK_SELECT_IMAGE = 110;
    public static String EDIT_ARTICLE_ID = "EDIT_ARTICLE_ID";
    @ViewInject(R.id.title_right_tv)
    TextView tvRightTv;
    @ViewInject(R.id.rl_add_cover)
    RelativeLayout rlAddCvoer;
    @ViewInject(R.id.et_question_area)
    RichTextEditor richEditText;
    @ViewInject(R.id.ll_richtexteditor)
    LinearLayout llRichTextEditor;
    @ViewInject(R.id.iv_tool_bold)
    ImageView ivToolBold;
    @ViewInject(R.id.iv_tool_small_title)
    ImageView ivToolSmallPicture;
    @ViewInject(R.id.ll_tool_picture)
    LinearLayout llToolPicture;
    @ViewInject(R.id.ll_tool_division)
    LinearLayout llToolDivision;
    @ViewInject(R.id.ll_tool_bold)
    LinearLayout llToolBold;
    @ViewInject(R.id.ll_tool_small_title)
    LinearLayout llToolSmallTitle;
    @ViewInject(R.id.edittext_question_title)
    EditText editTitle;
    @ViewInject(R.id.rl_tool)
    LinearLayout rlTool;
    @ViewInject(R.id.iv_cover)
    ImageView ivCover;
    @ViewInject(R.id.title_name)
    TextView tvTitle;
    @ViewInject(R.id.icon_keyboard_collect)
    LinearLayout llToolCollect;
    @ViewInject(R.id.title_back)
    LinearLayout back;
    @ViewInject(R.id.et_answer_scrollview)
    ScrollView richScrollView;
    private static final int TAKE_PHOTO = 0;//拍照
    private static final int PICK_PHOTO = 1;//从相册中选取
    private static final int CROP_PHOTO = 2;//裁剪图片
    /**
     * Matches one or more adjacent tags from <p>, </p>, <br/>, <h3> and </h3> as a single run. For
     * example, replaceAll with "" on "<p>a</p><br/><h3>b</h3>" gives "ab", because "</p><br/><h3>"
     * is removed as one match.
     */
    private static final String HTML_CONTENT_REGEX = "(<p>|</p>|<br/>|<h3>|</h3>)+";

    /**
     * Static forwards that take the activity as an explicit argument. These first four return
     * nothing and use consecutive ids 2906 to 2909.
     */
    static void access$000(PushEditArticleActivity activity) {
        OmasStub.omasVoid(2906,new Object[]{activity});
    }

    static void access$100(PushEditArticleActivity activity) {
        OmasStub.omasVoid(2907,new Object[]{activity});
    }

    static void access$200(PushEditArticleActivity activity) {
        OmasStub.omasVoid(2908,new Object[]{activity});
    }

    static void access$300(PushEditArticleActivity activity) {
        OmasStub.omasVoid(2909,new Object[]{activity});
    }

    /**
     * Returns a raw Map cast from Object. A non-Map result throws ClassCastException, while null
     * passes through the cast.
     */
    static Map access$400(PushEditArticleActivity activity) {
        return (Map) OmasStub.omasObject(2910,new Object[]{activity});
    }

    /**
     * Boxes value and returns whatever int omasInt produces for id 2911, with the activity first
     * in the array.
     */
    static int access$502(PushEditArticleActivity activity, int value) {
        return OmasStub.omasInt(2911,new Object[]{activity, Integer.valueOf(value)});
    }

    /**
     * 获取本地图片路径
     *
     * @param data
     * @return
     */
    private File getAddressPic(Intent data) {
        // The cast to File lets a null result through, so callers must allow for no file coming
        // back.
        return (File) OmasStub.omasObject(2913,new Object[]{this, data});
    }

    /**
     * Static entry point. The caller supplies the starting Activity, the article bean and an int
     * type, which is boxed before forwarding under id 2912.
     */
    public static void editArticleActivity(Activity activity, ReadingDetailBean detailBean, int type) {
        OmasStub.omasVoid(2912,new Object[]{activity, detailBean, Integer.valueOf(type)});
    }

    /**
     * Android runs onPreExecute and onPostExecute on the main thread and doInBackground on a
     * worker thread. The List<Uri> result reaches the main thread only as the argument to
     * onPostExecute.
     */
    class ImportPictureTask extends AsyncTask<Void, Void, List<Uri>> {
        private Context context;
        private ProgressDialog taskDialog;

        ImportPictureTask(Context context) {
            this.context = context;
        }
        @Override
        protected void onPreExecute() {
            OmasStub.omasVoid(419,new Object[]{this});
        }

        protected List<Uri> doInBackground(Void... voids) {
            return (List<Uri>) OmasStub.omasObject(416,new Object[]{this, voids});
        }

        protected void onPostExecute(List<Uri> uriList) {
            OmasStub.omasVoid(418,new Object[]{this, uriList});
        }
    }

    private File corpAvaterFile = null; // 剪切头像

    private int textStyle = 0;
    private int titleStyle = 0;
    private ReadingDetailBean mReadingDetailBean;
    /**
     * Holds one AsyncTask per Uri key. Putting a second task under the same Uri replaces the first
     * in the map, and HashMap does not cancel the replaced task.
     */
    private Map<Uri, AsyncTask> taskMap = new HashMap<>();
    private void selectePhoto() {
        OmasStub.omasVoid(2920,new Object[]{this});
    }
    /**
     * These four lists start empty rather than null, so iterating any of them before it is filled
     * sees no items.
     */
    private List<TagBean> mTagBeans = new ArrayList<>();
    private List<TagBean> mTagBeanlist = new ArrayList<>();
    private List<ReadingProjectbean> mReadingProjectbeanList = new ArrayList<>();
    private List<TagBean> tagBeanList = new ArrayList<>();
    /**
     * Null until assigned.
     */
    private String path;
    private void saveSelectedTagInfo(List<TagBean> tagBeanList){
        OmasStub.omasVoid(2919,new Object[]{this, tagBeanList});
    }

    private void initTagInfo() {
        OmasStub.omasVoid(2916,new Object[]{this});
    }

    private void getImgAuth() {
        OmasStub.omasVoid(2914,new Object[]{this});
    }

    /**
     * 图片上传的任务
     */
    private class UploadImageTask extends AsyncTask<Object, Integer, String> {
        /**
         * The constructor stores the target Uri and the editor's listener. Under the AsyncTask
         * generics, inputs are any Object, progress values are Integer and the result is a String.
         */
        private c_2.a_2 listener;
        private Uri uploadUri;

        public UploadImageTask(Uri uploadUri, c_2.a_2 listener) {
            this.uploadUri = uploadUri;
            this.listener = listener;
        }
        protected void onProgressUpdate(Integer... progress) {
            OmasStub.omasVoid(2697,new Object[]{this, progress});
        }

        /**
         * Like the other unannotated methods in this task, it overrides only while its signature
         * exactly matches AsyncTask's.
         */
        protected String doInBackground(Object... objects) {
            return (String) OmasStub.omasObject(2693,new Object[]{this, objects});
        }

        protected void onPostExecute(String imgUrl) {
            OmasStub.omasVoid(2696,new Object[]{this, imgUrl});
        }

        @Override
        protected void onCancelled() {
            // Once the task is cancelled, Android calls onCancelled instead of onPostExecute, so
            // the post-execute handling is skipped for that upload.
            OmasStub.omasVoid(2694,new Object[]{this});
        }
    }
    /**
     * 初始化数据编辑
     */
    private void initRichEditor() {
        OmasStub.omasVoid(2915,new Object[]{this});
    }
    private void initView() {
        OmasStub.omasVoid(2917,new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        // The activity is its own View.OnClickListener, so every view it is attached to arrives
        // here, and the views are told apart only inside the forwarded call.
        OmasStub.omasVoid(2924,new Object[]{this, v});
    }
    /**
     * Its result type is Integer. The cast in doInBackground lets null through, so onPostExecute
     * receives null if omasObject returns null.
     */
    class ClearEditArticleCacheTask extends AsyncTask<Void, Void, Integer> {
        private Context context;
        private ProgressDialog dialog;

        ClearEditArticleCacheTask(Context context) {
            this.context = context;
        }
        @Override
        protected void onPreExecute() {
            OmasStub.omasVoid(2266,new Object[]{this});
        }

        protected Integer doInBackground(Void... voids) {
            return (Integer) OmasStub.omasObject(2262,new Object[]{this, voids});
        }

        protected void onPostExecute(Integer flag) {
            OmasStub.omasVoid(2264,new Object[]{this, flag});
        }

    }
    public void startPhotoZoom(Uri uri) {
        // Public, so other classes can call it with any Uri, including null, which is passed on
        // unchecked.
        OmasStub.omasVoid(2928,new Object[]{this, uri});
    }

    public void getCorpImageSaveFile() {
        OmasStub.omasVoid(2921,new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes are boxed before forwarding. Per Android, resultCode is RESULT_OK (-1) on
        // success and RESULT_CANCELED (0) when the user backs out, and data may then be null.
        OmasStub.omasVoid(2922,new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
    }

    private void inloadCover() {
        OmasStub.omasVoid(2918,new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so pressing back finishes the activity only if
        // the forwarded call does that itself.
        OmasStub.omasVoid(2923,new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android treats a true return as the key being consumed, which stops the default handling
        // for that key, including back.
        return OmasStub.omasBoolean(2926,new Object[]{this, Integer.valueOf(keyCode), event});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on a fresh launch and non-null when Android recreates the
        // activity after a configuration change or process death.
        OmasStub.omasVoid(2925,new Object[]{this, savedInstanceState});
    }

    public void showFinishDialog() {
        // Public, so it can be reached from outside. Like the other members, it only forwards this
        // under its own id.
        OmasStub.omasVoid(2927,new Object[]{this});
    }
}
