/*
 * Article-writing screen with a rich-text editor, a title field, a cover image and a formatting
 * toolbar. Each lifecycle, click, key and result method, and each static access$ helper, passes
 * its receiver and arguments as an Object array to OmasStub under a fixed integer selector,
 * choosing omasVoid, omasObject, omasInt or omasBoolean to match the return type. State lives in
 * the fields: injected views, two style flags, a Uri-to-task map, a timer pair, tag and reading
 * lists, and draft strings. The three nested AsyncTask subclasses forward each of their phases in
 * the same way.
 */
package me.www.mepai.activity;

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
import java.util.Timer;
import java.util.TimerTask;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.entity.TagBean;

/**
 * 描述：写文章
 *
 */

public class PushArticleActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PushArticleActivity.class.getSimpleName();
    public static String TAG_ID = "ARTICLE_TAG_ID";
    public static String CITYNAME = "CITYNAME";
    public static String CITYID = "CITYID";
    /**
     * Android returns this value unchanged as requestCode in onActivityResult, so it must not
     * clash with the 0, 1 and 2 codes below whenever they are compared in that same method.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 17;
    private static final int RESULT_BACK_SELECT_IMAGE = 110;
    private static final int PICK_PHOTO = 1;
    private static final int CROP_PHOTO = 2;
    private static final int TAKE_PHOTO = 0;
    //去除html标签的正则表达式
    private static final String HTML_CONTENT_REGEX = "(<p>|</p>|<br/>|<h3>|</h3>)+";
    /**
     * Null until assigned; anything that reads it before then must check for null.
     */
    private File corpAvaterFile = null;
    /**
     * Formatting state flags; both start at 0.
     */
    private int textStyle = 0;
    private int titleStyle = 0;
    @ViewInject(R.id.rl_add_cover)
    RelativeLayout rlAddCvoer;
    @ViewInject(R.id.et_question_area)
    RichTextEditor richEditText;
    @ViewInject(R.id.edittext_question_title)
    EditText editTitle;
    @ViewInject(R.id.iv_cover)
    ImageView ivCover;
    @ViewInject(R.id.ll_richtexteditor)
    LinearLayout llRichTextEditor;
    @ViewInject(R.id.title_back)
    LinearLayout back;
    @ViewInject(R.id.title_right_tv)
    TextView tvRightTv;
    @ViewInject(R.id.rl_tool)
    LinearLayout rlTool;
    @ViewInject(R.id.et_answer_scrollview)
    ScrollView richScrollView;
    @ViewInject(R.id.ll_tool_bold)
    LinearLayout llToolBold;
    @ViewInject(R.id.iv_tool_bold)
    ImageView ivToolBold;
    @ViewInject(R.id.ll_tool_small_title)
    LinearLayout llToolSmallTitle;
    @ViewInject(R.id.iv_tool_small_title)
    ImageView ivToolSmallPicture;
    @ViewInject(R.id.ll_tool_picture)
    LinearLayout llToolPicture;
    @ViewInject(R.id.ll_tool_division)
    LinearLayout llToolDivision;
    @ViewInject(R.id.icon_keyboard_collect)
    LinearLayout llToolCollect;
    /**
     * Keyed by image Uri; HashMap keeps one task per key, so a second task stored under the same
     * Uri replaces the first, and a lookup for an unknown Uri returns null.
     */
    private Map<Uri, AsyncTask> taskMap = new HashMap<>();
    /**
     * Both start null; a TimerTask can be scheduled only once and a cancelled Timer accepts no new
     * tasks, so a fresh pair is needed after a stop.
     */
    private Timer timer;
    private TimerTask task;
    //选择标签的实体类
    private TagBean mMTag;
    //添加的标签数据集合
    private List<TagBean> mTagBeans = new ArrayList<>();
    private String path;
    /**
     * Starts as an empty list, so iterating before any data arrives simply sees zero items.
     */
    private List<ReadingProjectbean> mReadingProjectbeanList = new ArrayList<>();
    /**
     * Draft strings start empty rather than null, so length checks and concatenation work before
     * any value is loaded.
     */
    private String mPushArticleData = "";
    private String mPushArticleTitle = "";
    private String mCityname = "";
    private String mCityid = "";

    // Static accessors resolved by the native stub by name
    static void access$000(PushArticleActivity activity) {
        // Each helper is static and takes the activity explicitly, so code that holds only a
        // stored activity reference can still act on it.
        OmasStub.omasVoid(2045, new Object[]{activity});
    }

    static void access$100(PushArticleActivity activity) {
        OmasStub.omasVoid(2046, new Object[]{activity});
    }

    static File access$200(PushArticleActivity activity) {
        // The cast throws ClassCastException if omasObject returns a non-File object, while a null
        // result passes through unchanged.
        return (File) OmasStub.omasObject(2047, new Object[]{activity});
    }

    static Map access$300(PushArticleActivity activity) {
        // Returned as a raw Map, so callers must cast keys and values themselves.
        return (Map) OmasStub.omasObject(2048, new Object[]{activity});
    }

    static int access$402(PushArticleActivity activity, int value) {
        // The int value is autoboxed to Integer for the array, and the int result is what the
        // caller receives.
        return OmasStub.omasInt(2049, new Object[]{activity, value});
    }

    static void access$500(PushArticleActivity activity) {
        OmasStub.omasVoid(2050, new Object[]{activity});
    }

    static void access$600(PushArticleActivity activity) {
        OmasStub.omasVoid(2051, new Object[]{activity});
    }

    public static void startPushArticleActivity(Context context, TagBean tagBean) {
        // Both the Context and the TagBean go into the array as given, so null values are passed
        // on unchanged.
        OmasStub.omasVoid(2058, new Object[]{context, tagBean});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The Bundle is null on a fresh start and non-null after recreation; it is forwarded
        // either way.
        OmasStub.omasVoid(2064, new Object[]{this, savedInstanceState});
    }

    //初始化富文本编辑器
    private void initRichEditor() {
        OmasStub.omasVoid(2054, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(2055, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2063, new Object[]{this, v});
    }

    // 保存文章草稿
    private void saveArticleCopy() {
        OmasStub.omasVoid(2056, new Object[]{this});
    }

    // 上一页监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode is autoboxed for the array; the boolean tells Android whether the key was
        // consumed, and false lets the event propagate further.
        return OmasStub.omasBoolean(2065, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2062, new Object[]{this});
    }

    public void getCorpImageSaveFile() {
        OmasStub.omasVoid(2060, new Object[]{this});
    }

    private void selectePhoto() {
        OmasStub.omasVoid(2057, new Object[]{this});
    }

    private void getImgAuth() {
        OmasStub.omasVoid(2053, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data can be null, for example when the started screen is cancelled, and is forwarded as
        // is.
        OmasStub.omasVoid(2061, new Object[]{this, requestCode, resultCode, data});
    }

    private File getAddressPic(Intent data) {
        // A null result passes through the cast; any other non-File value throws
        // ClassCastException.
        return (File) OmasStub.omasObject(2052, new Object[]{this, data});
    }

    public void startPhotoZoom(Uri uri) {
        OmasStub.omasVoid(2068, new Object[]{this, uri});
    }

    public void showFinishDialog() {
        OmasStub.omasVoid(2066, new Object[]{this});
    }

    public void showPushArticleData(String imagePath, final String pushArticleData, final String pushArticleTitle) {
        // Both strings are declared final, which is what the language requires for an inner class
        // to capture them.
        OmasStub.omasVoid(2067, new Object[]{this, imagePath, pushArticleData, pushArticleTitle});
    }

    private void stopTimeTask() {
        OmasStub.omasVoid(2059, new Object[]{this});
    }

    /**
     * Holds one Uri and one c_2.a_2 listener. doInBackground runs on a worker thread,
     * onProgressUpdate and onPostExecute run on the main thread, and after a cancel onCancelled
     * runs in place of onPostExecute.
     */
    private class UploadImageTask extends AsyncTask<Object, Integer, String> {

        private Uri uploadUri;

        private c_2.a_2 listener;

        public UploadImageTask(Uri uploadUri, c_2.a_2 listener) {
            this.uploadUri = uploadUri;
            this.listener = listener;
        }

        @Override
        protected String doInBackground(Object... params) {
            // The whole params array is forwarded; the String returned here reaches onPostExecute
            // as compressFile.
            return (String) OmasStub.omasObject(2967, new Object[]{this, params});
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            OmasStub.omasVoid(2971, new Object[]{this, values});
        }

        @Override
        protected void onPostExecute(String compressFile) {
            // Not called once the task has been cancelled; onCancelled runs instead.
            OmasStub.omasVoid(2970, new Object[]{this, compressFile});
        }

        @Override
        protected void onCancelled() {
            OmasStub.omasVoid(2968, new Object[]{this});
        }
    }

    /**
     * Holds the Context given to its constructor and a ProgressDialog field; onPreExecute runs on
     * the main thread before doInBackground, whose Integer reaches onPostExecute.
     */
    class ClearArticleCacheTask extends AsyncTask<Void, Void, Integer> {
        private ProgressDialog taskDialog;
        private Context context;

        ClearArticleCacheTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            OmasStub.omasVoid(801, new Object[]{this});
        }

        @Override
        protected Integer doInBackground(Void... args) {
            // Runs off the main thread; a null result stays null through the cast and fails only
            // if it is later unboxed.
            return (Integer) OmasStub.omasObject(797, new Object[]{this, args});
        }

        @Override
        protected void onPostExecute(Integer result) {
            OmasStub.omasVoid(799, new Object[]{this, result});
        }
    }

    /**
     * Same three-phase shape as ClearArticleCacheTask, except that the result passed to
     * onPostExecute is a List of Uri.
     */
    class ImportPictureTask extends AsyncTask<Void, Void, List<Uri>> {
        private ProgressDialog taskDialog;
        private Context context;

        ImportPictureTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            OmasStub.omasVoid(3303, new Object[]{this});
        }

        @Override
        protected List<Uri> doInBackground(Void... args) {
            // Unchecked cast: the element types are not verified here, so a wrong element type
            // fails only when an element is used.
            return (List<Uri>) OmasStub.omasObject(3300, new Object[]{this, args});
        }

        @Override
        protected void onPostExecute(List<Uri> result) {
            OmasStub.omasVoid(3302, new Object[]{this, result});
        }
    }
}
