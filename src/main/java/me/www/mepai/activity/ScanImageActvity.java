/*
 * Hosts a PhotoViewPager of event photos together with comment widgets: an XListView, an EditText,
 * an EmojiView and a quick-comment strip. Callers come in through the static start methods with
 * either a list of DetailsBean photos or an Event plus an image index and a list index; one
 * variant also takes a request code. Apart from the PreviewAdapter constructor, every method body,
 * including the lifecycle, key, click and network callbacks, passes its receiver and arguments to
 * OmasStub under a fixed index. The numbered helper classes reach this activity's members through
 * the static access methods.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.EventDetailsCommentAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.interfaces.PayResultInterface;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.viewpager.PhotoViewPager;
import me.www.mepai.view.xlistview.XListView;

@ContentView(R.layout.activity_scanimage)
public class ScanImageActvity extends BaseActivity implements View.OnClickListener, PayResultInterface {
    /**
     * Request code kept public so other screens can compare it with the requestCode they receive
     * in onActivityResult.
     */
    public static final int SCAN_IMAGE_COMMENT_REQUEST_CODE = 10002;
    @ViewInject(R.id.progress)
    ProgressBar progressBar;
    PhotoViewPager vp;
    @ViewInject(R.id.tv_youmi)
    TextView tvYoumi;

    HashMap<String, View> viewHashMap;

    List<Event.DetailsBean> details;
    Event workData;
    int imageIndex;
    int listIndex;
    float defaultScrollOffsetY;
    private TextView mTvTitle;
    private ImageView mBtnemoji;
    private String tempContent;
    private EmojiView emojiView;
    private XListView mLvComments;
    private DialogUtils mMDialogUtils;
    private HorizontalScrollView mQuickLayoutHSV;
    /**
     * isReplyComment and isSendComment start false and is_click starts true; the helper listeners
     * read and write these flags through the boolean access methods.
     */
    private boolean isReplyComment = false;
    private EventDetailsCommentAdapter commentAdapter;
    private String eventId;
    /**
     * Starts as an empty ArrayList, so it is non-null from construction on.
     */
    private List<Event.EventCommentBean> commentData = new ArrayList<>();
    private LinearLayout mQuickCommentsLL;
    private TextView mTvNoData;
    private EditText etInputComment;
    private String mMyScore;

    private boolean isSendComment = false;
    private boolean is_click = true;
    private String releid;
    private int commentPageCount;
    private int mScreenHeight;

    // Accessors used by the helper classes of this screen
    static ScrollView access$000(ScanImageActvity activity, int position) {
        // The cast throws ClassCastException if the returned object is not a ScrollView; a null
        // result passes through as null.
        return (ScrollView) OmasStub.omasObject(3187, new Object[]{activity, position});
    }

    static void access$100(ScanImageActvity activity) {
        OmasStub.omasVoid(3188, new Object[]{activity});
    }

    static List access$1000(ScanImageActvity activity) {
        return (List) OmasStub.omasObject(3189, new Object[]{activity});
    }

    /**
     * Accessors whose names end in 02 take a new value and return a value of the same type, namely
     * whatever OmasStub gives back.
     */
    static int access$1102(ScanImageActvity activity, int value) {
        return OmasStub.omasInt(3190, new Object[]{activity, value});
    }

    static EventDetailsCommentAdapter access$1202(ScanImageActvity activity, EventDetailsCommentAdapter adapter) {
        return (EventDetailsCommentAdapter) OmasStub.omasObject(3191, new Object[]{activity, adapter});
    }

    static EditText access$1300(ScanImageActvity activity) {
        return (EditText) OmasStub.omasObject(3192, new Object[]{activity});
    }

    static String access$1400(ScanImageActvity activity) {
        return (String) OmasStub.omasObject(3193, new Object[]{activity});
    }

    static String access$1402(ScanImageActvity activity, String value) {
        return (String) OmasStub.omasObject(3194, new Object[]{activity, value});
    }

    static String access$1502(ScanImageActvity activity, String value) {
        return (String) OmasStub.omasObject(3195, new Object[]{activity, value});
    }

    static boolean access$1602(ScanImageActvity activity, boolean value) {
        return OmasStub.omasBoolean(3196, new Object[]{activity, value});
    }

    static boolean access$1700(ScanImageActvity activity) {
        return OmasStub.omasBoolean(3197, new Object[]{activity});
    }

    static boolean access$1702(ScanImageActvity activity, boolean value) {
        return OmasStub.omasBoolean(3198, new Object[]{activity, value});
    }

    static String access$1800(ScanImageActvity activity) {
        return (String) OmasStub.omasObject(3199, new Object[]{activity});
    }

    static void access$1900(ScanImageActvity activity, String inputContent, String eventId) {
        OmasStub.omasVoid(3200, new Object[]{activity, inputContent, eventId});
    }

    /**
     * Uses omasInt, so an int comes back directly with no cast, unlike the object accessors.
     */
    static int access$200(ScanImageActvity activity) {
        return OmasStub.omasInt(3201, new Object[]{activity});
    }

    static boolean access$2000(ScanImageActvity activity, EditText etInputComment) {
        return OmasStub.omasBoolean(3202, new Object[]{activity, etInputComment});
    }

    static HorizontalScrollView access$2100(ScanImageActvity activity) {
        return (HorizontalScrollView) OmasStub.omasObject(3203, new Object[]{activity});
    }

    static PreviewAdapter access$400(ScanImageActvity activity) {
        return (PreviewAdapter) OmasStub.omasObject(3204, new Object[]{activity});
    }

    /**
     * Takes a format string and returns a boolean from OmasStub.omasBoolean; it has the same
     * parameter and return types as checkHaveDecimals.
     */
    static boolean access$500(ScanImageActvity activity, String format) {
        return OmasStub.omasBoolean(3205, new Object[]{activity, format});
    }

    static String access$600(ScanImageActvity activity) {
        return (String) OmasStub.omasObject(3206, new Object[]{activity});
    }

    static String access$602(ScanImageActvity activity, String value) {
        return (String) OmasStub.omasObject(3207, new Object[]{activity, value});
    }

    static boolean access$800(ScanImageActvity activity) {
        return OmasStub.omasBoolean(3208, new Object[]{activity});
    }

    static boolean access$802(ScanImageActvity activity, boolean value) {
        return OmasStub.omasBoolean(3209, new Object[]{activity, value});
    }

    static DialogUtils access$900(ScanImageActvity activity) {
        return (DialogUtils) OmasStub.omasObject(3210, new Object[]{activity});
    }

    /**
     * @param datas         图片集合
     * @param selectedIndex 被选中的索引
     */
    public static void startScanImageActivity(Activity mContext,
                                              List<Event.DetailsBean> datas, int selectedIndex) {
        // The list and index are passed on as given, and selectedIndex is boxed to Integer in slot
        // 2.
        OmasStub.omasVoid(3221, new Object[]{mContext, datas, selectedIndex});
    }

    /**
     * Event entry: index and listIndex are boxed to Integer and passed with the calling activity
     * and the event.
     */
    public static void startScanImageActivity(Activity mContext, Event item, int index, int listIndex) {
        OmasStub.omasVoid(3222, new Object[]{mContext, item, index, listIndex});
    }
    public static void startScanImageActivityForResult(Activity mContext, int requestCode,Event item, int index, int listIndex) {
        // requestCode sits in slot 1, ahead of the event and the two indexes, so this array has
        // one more slot than the other event entry.
        OmasStub.omasVoid(3223, new Object[]{mContext, requestCode, item, index, listIndex});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android calls onCreate once per instance before the other lifecycle callbacks;
        // savedInstanceState is null on a fresh start and set when the activity is recreated.
        OmasStub.omasVoid(3231, new Object[]{this, savedInstanceState});
    }

    private void initDate() {
        OmasStub.omasVoid(3214, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(3215, new Object[]{this});
    }

    private void finishScanImageActivity() {
        OmasStub.omasVoid(3212, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        // Passes only the activity; Android normally routes the back key here unless onKeyDown has
        // consumed it first.
        OmasStub.omasVoid(3229, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result tells Android that the key is handled, so the default handling for that
        // key, such as back navigation, is skipped.
        return OmasStub.omasBoolean(3235, new Object[]{this, keyCode, event});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is the code this activity used to start another one; resultCode and data
        // come from that activity, and data may be null.
        OmasStub.omasVoid(3228, new Object[]{this, requestCode, resultCode, data});
    }

    private boolean isSelf() {
        return OmasStub.omasBoolean(3216, new Object[]{this});
    }

    private void rewardDialog() {
        OmasStub.omasVoid(3218, new Object[]{this});
    }

    private boolean sendComment(EditText etInputComment) {
        // Takes the input field itself, not its text, so the handling code reads the current
        // content when it is called.
        return OmasStub.omasBoolean(3219, new Object[]{this, etInputComment});
    }

    private void showCahceCommnet(String inputContent, String eventId) {
        OmasStub.omasVoid(3220, new Object[]{this, inputContent, eventId});
    }

    @Override
    public void onFinish(int what) {
        // Network callbacks: onSucceed, onFailed and onFinish each receive a what code that
        // identifies the request, and a Response where there is one.
        OmasStub.omasVoid(3234, new Object[]{this, what});
    }

    @Override
    public void onDestroy() {
        // Last lifecycle callback for this instance; after it, views and listeners of this screen
        // should not be touched.
        OmasStub.omasVoid(3232, new Object[]{this});
    }

    private ScrollView getViewScroll(int position) {
        // The cast throws ClassCastException if the returned object is not a ScrollView; a null
        // result passes through as null.
        return (ScrollView) OmasStub.omasObject(3213, new Object[]{this, position});
    }

    @Override
    public void rewardResultWithIntent(Intent intent) {
        // PayResultInterface callback; the intent is passed on unchanged together with the
        // activity.
        OmasStub.omasVoid(3237, new Object[]{this, intent});
    }

    /**
     * Pager adapter that supplies one page per DetailsBean in photos and keeps the Event of the
     * whole set; the helper classes named PreviewAdapter$n hold it in this$1.
     */
    public class PreviewAdapter extends PagerAdapter {

        /**
         * Either a private shallow copy, or the caller's own list when it is empty or when
         * Tools.NotNull rejects it.
         */
        private List<Event.DetailsBean> photos;
        private Event workData;

        public PreviewAdapter(List<Event.DetailsBean> photos, Event workData) {
            // keep an own copy of a non-empty list
            if (Tools.NotNull(photos) && photos.size() != 0) {
                List<Event.DetailsBean> list = new ArrayList<>();
                list.addAll(photos);
                this.photos = list;
            } else {
                // An empty list, or one that Tools.NotNull rejects, is stored as passed, so any
                // change the caller makes to it shows up here.
                this.photos = photos;
            }
            // Stores the same Event object the caller holds, without a copy.
            this.workData = workData;
        }

        public void updateData(Event workData) {
            OmasStub.omasVoid(2332, new Object[]{this, workData});
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // ViewPager expects the view of the page at position to be added to container, and a
            // key for that page to be returned; isViewFromObject must recognise that key.
            return OmasStub.omasObject(2330, new Object[]{this, container, position});
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this for pages that leave its offscreen range; object is the key
            // that instantiateItem returned for that position.
            OmasStub.omasVoid(2328, new Object[]{this, container, position, object});
        }

        @Override
        public int getCount() {
            // ViewPager reads the page count here; valid positions run from 0 to the count minus
            // 1.
            return OmasStub.omasInt(2329, new Object[]{this});
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Must return true exactly when view is the page that the key object stands for, or
            // ViewPager cannot match pages to keys.
            return OmasStub.omasBoolean(2331, new Object[]{this, view, object});
        }

        private void updateScore(RelativeLayout scoreBtn, TextView tvScore) {
            // Takes the score button and the score text of a single page, so each page is updated
            // through its own views.
            OmasStub.omasVoid(2327, new Object[]{this, scoreBtn, tvScore});
        }
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3236, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(3233, new Object[]{this, what, response});
    }

    public void onClick(View view) {
        // Handles clicks from any view that registers this activity as its OnClickListener; the
        // view is passed on so the handling code can tell the sources apart.
        OmasStub.omasVoid(3230, new Object[]{this, view});
    }

    public void deleteCommentCount() {
        OmasStub.omasVoid(3224, new Object[]{this});
    }

    /**
     * 初始化评论
     */
    public void initComment() {
        OmasStub.omasVoid(3227, new Object[]{this});
    }

    public void showDialog(String inputContent, String releid) {
        OmasStub.omasVoid(3238, new Object[]{this, inputContent, releid});
    }

    public void getCommentData(String eventId, int page) {
        // eventId and page are passed as given, with page boxed to Integer; the page numbering
        // rule is set by the handling code.
        OmasStub.omasVoid(3225, new Object[]{this, eventId, page});
    }

    private boolean checkHaveDecimals(String format) {
        // Takes a format string and returns a boolean from OmasStub; it is reached from helper
        // classes through access$500.
        return OmasStub.omasBoolean(3211, new Object[]{this, format});
    }

    public void goneLLComment() {
        OmasStub.omasVoid(3226, new Object[]{this});
    }

    private void loadQuickComments() {
        // Passes only the activity; mQuickCommentsLL and mQuickLayoutHSV are the fields on this
        // screen that can hold quick comments.
        OmasStub.omasVoid(3217, new Object[]{this});
    }
}
