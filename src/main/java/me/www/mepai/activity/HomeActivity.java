/*
 * Home screen activity that holds a radio-group tab bar, several fragment fields and a
 * switchContent method taking a tag and a fragment. It also carries an inline comment bar with an
 * emoji view, an upload strip with a progress bar, a punch-card area and a first-post guide. Every
 * method body, including the lifecycle callbacks, the static accessors and the nested receivers
 * and tasks, passes an integer key and an Object array of its instance and boxed arguments to
 * OmasStub, then casts any declared return value. The numbered listener classes in this package
 * reach private state, such as the upload bean, authorization, indexes and radio buttons, only
 * through those static accessors.
 */
package me.www.mepai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.Authorization;
import me.www.mepai.entity.CacheCommentInputContent;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.PublishImageBean;
import me.www.mepai.entity.PushWorkBean;
import me.www.mepai.entity.UpLoadBean;
import me.www.mepai.entity.UserCheckBean;
import me.www.mepai.interfaces.PayResultInterface;
import me.www.mepai.view.emoji.EmojiView;

import q.rorbin.badgeview.Badge;

public class HomeActivity extends BaseActivity implements PayResultInterface {

    /**
     * Tab tag strings. currentTag starts as TAG_HOME, and switchContent receives a tag string
     * together with a fragment.
     */
    public static final String TAG_HOME = "TAG_HOME";
    public static final String TAG_FEED = "TAG_FEED";
    public static final String TAG_STUDY = "TAG_STUDY";
    public static final String TAG_STUDY_ANSWER = "TAG_STUDY_ANSWER";
    public static final String TAG_MY = "TAG_MY";
    private static final String TAG = "HomeActivity";
    private static final int TAG_FAKE_STATUS_BAR_VIEW = 100;
    /**
     * The request codes 11001 to 11005 are all distinct, so onActivityResult can tell from
     * requestCode which launch a result belongs to. A new code must not reuse any of these values.
     */
    public final static int SCAN_IMAGE_REQUEST_CODE = 11001;
    public final static int HOME_WORKDETAIL_REQUEST_CODE = 11002;//开启作品详情页
    public final static int HOME_FRAGMENT_WORK_CODE = 11003;//开启作品详情页:主页
    public final static int HOME_FRAGMENT_INTEREST_WORK_CODE = 11004;//开启作品详情页：兴趣
    public final static int HOME_FINDFRAGMENT_WORK_CODE = 11005;//开启作品详情页：发现页
    @ViewInject(R.id.rg_home)
    RadioGroup rg;
    @ViewInject(R.id.rl_upload)
    RelativeLayout upLoadLy;
    @ViewInject(R.id.iv_upload_close)
    ImageView uploadCloseIv;
    @ViewInject(R.id.iv_upload_retryl)
    ImageView uploadRetrylIv;
    @ViewInject(R.id.tv_upload_content)
    TextView uploadTv;
    @ViewInject(R.id.et_input_comment)
    EditText etComment;
    @ViewInject(R.id.ll_home_keyboard)
    LinearLayout llComment;
    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;
    @ViewInject(R.id.tl_home_quick_comments)
    LinearLayout mQuickCommentsLL;
    @ViewInject(R.id.rl_first_success_post)
    RelativeLayout rlFirstSuccessPost;
    @ViewInject(R.id.iv_first_success_post_delete)
    ImageView ivFirstPostDelete;
    @ViewInject(R.id.tab_myprofile)
    Button tabMyProfile;
    @ViewInject(R.id.rl_punch_card)
    RelativeLayout rlPunchcard;
    /**
     * These radio buttons are private, so the listener classes read them only through the static
     * accessors that return a RadioButton.
     */
    @ViewInject(R.id.rb_home_1)
    private RadioButton radioHomeButton;
    @ViewInject(R.id.rb_home_2)
    private RadioButton radioFeedButton;
    @ViewInject(R.id.rb_home_4)
    private RadioButton rb_home_4;
    @ViewInject(R.id.rb_home_5)
    private RadioButton rb_home_5;
    @ViewInject(R.id.rb_home_6)
    private RadioButton rb_home_domain;
    @ViewInject(R.id.upload_pg)
    ProgressBar pg;
    private String mType;
    /**
     * Starts as an empty list rather than null, so its size reads 0 before any upload; access$1300
     * hands this list out as a raw List.
     */
    private List<PublishImageBean> upLoadBeanList = new ArrayList<>();
    private String currentTag = TAG_HOME;
    private int oldCurrentIndex;
    /**
     * Starts at -1 while oldCurrentIndex starts at 0, so the two values differ before any index
     * has been stored.
     */
    private int currentIndex = -1;
    private Fragment fragment1;
    private Fragment mContent;
    private HomeReceiver homeReceiver;
    private FetchUserCheckInReceiver fetchUserCheckInReceiver;
    private ArticlePostSuccessReceiver articlePostSuccessReceiver;
    private DomainPublishReceiver domainPublish;
    private Authorization authorizations;
    private String version;
    private NumberFormat numberFormat;
    private AlertDialog dialog;
    /**
     * Starts at 0. Uploads are addressed by an int index through uploadPic, uploadVideo,
     * converUploadFile and the two upload task constructors.
     */
    private int uploadImgIndex = 0;

    private long lastPressTime = 0;
    private CosXmlServiceConfig serviceConfig;

    private UpLoadBean upLoadBean;

    private boolean uploadVideoLog = false;
    private boolean isSendComment;
    private UpdateMsgBadgeReceiver mUpdateBadgeReceiver;
    private UpdateMySpaceReceiver updateMySpaceReceiver;
    private SwitchTabReceiver mSwitchTabReceiver;
    private ClickFollowTabReceiver followTabReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private String work_id;
    private PublishImageBean videoCover;
    private String webLogin_key;
    private String notifyContent;
    private Badge myprofleBadge;
    private boolean selectHomeStatus;
    private int position;
    int i = 1;

    // 内部类访问私有成员用的桥接方法
    static void access$000(HomeActivity activity) {
        // Each accessor is static, so it takes the activity as an explicit parameter and puts it
        // first in the array, which lets the stub act on that instance.
        OmasStub.omasVoid(216, new Object[]{activity});
    }

    /**
     * Takes no activity and passes an empty array, so its result cannot depend on any particular
     * instance. The String cast throws ClassCastException if the stub returns some other type, and
     * a null passes through as null.
     */
    static String access$100() {
        return (String) OmasStub.omasObject(217, new Object[0]);
    }

    static String access$1000(HomeActivity activity) {
        return (String) OmasStub.omasObject(218, new Object[]{activity});
    }

    static UpLoadBean access$1100(HomeActivity activity) {
        return (UpLoadBean) OmasStub.omasObject(219, new Object[]{activity});
    }

    static UpLoadBean access$1102(HomeActivity activity, UpLoadBean bean) {
        // Accessors that take a second value place it after the activity in the array and return
        // the stub's result cast to that same type.
        return (UpLoadBean) OmasStub.omasObject(220, new Object[]{activity, bean});
    }

    static Authorization access$1200(HomeActivity activity) {
        return (Authorization) OmasStub.omasObject(221, new Object[]{activity});
    }

    static Authorization access$1202(HomeActivity activity, Authorization authorization) {
        return (Authorization) OmasStub.omasObject(222, new Object[]{activity, authorization});
    }

    /**
     * Returns a raw List, so callers cast each element themselves; a wrong element type surfaces
     * as a ClassCastException where the element is used, not here.
     */
    static List access$1300(HomeActivity activity) {
        return (List) OmasStub.omasObject(223, new Object[]{activity});
    }

    static int access$1400(HomeActivity activity) {
        // omasInt returns a primitive int directly, so no cast or unboxing happens at this point.
        return OmasStub.omasInt(224, new Object[]{activity});
    }

    static int access$1402(HomeActivity activity, int value) {
        return OmasStub.omasInt(225, new Object[]{activity, Integer.valueOf(value)});
    }

    static int access$1408(HomeActivity activity) {
        return OmasStub.omasInt(226, new Object[]{activity});
    }

    static HomeReceiver access$1500(HomeActivity activity) {
        return (HomeReceiver) OmasStub.omasObject(227, new Object[]{activity});
    }

    static PublishImageBean access$1600(HomeActivity activity) {
        return (PublishImageBean) OmasStub.omasObject(228, new Object[]{activity});
    }

    static PublishImageBean access$1602(HomeActivity activity, PublishImageBean bean) {
        return (PublishImageBean) OmasStub.omasObject(229, new Object[]{activity, bean});
    }

    static RadioButton access$1700(HomeActivity activity) {
        return (RadioButton) OmasStub.omasObject(230, new Object[]{activity});
    }

    static boolean access$1802(HomeActivity activity, boolean value) {
        // The boolean is boxed with Boolean.valueOf because the argument array holds only objects;
        // the same goes for the Integer and Double values elsewhere.
        return OmasStub.omasBoolean(231, new Object[]{activity, Boolean.valueOf(value)});
    }

    static CosXmlServiceConfig access$1900(HomeActivity activity) {
        return (CosXmlServiceConfig) OmasStub.omasObject(232, new Object[]{activity});
    }

    static int access$200(HomeActivity activity) {
        return OmasStub.omasInt(233, new Object[]{activity});
    }

    static NumberFormat access$2000(HomeActivity activity) {
        return (NumberFormat) OmasStub.omasObject(234, new Object[]{activity});
    }

    static int access$202(HomeActivity activity, int value) {
        return OmasStub.omasInt(235, new Object[]{activity, Integer.valueOf(value)});
    }

    static void access$2100(HomeActivity activity) {
        OmasStub.omasVoid(236, new Object[]{activity});
    }

    static void access$2200(HomeActivity activity, int value) {
        OmasStub.omasVoid(237, new Object[]{activity, Integer.valueOf(value)});
    }

    static RadioButton access$2300(HomeActivity activity) {
        return (RadioButton) OmasStub.omasObject(238, new Object[]{activity});
    }

    static RadioButton access$2400(HomeActivity activity) {
        return (RadioButton) OmasStub.omasObject(239, new Object[]{activity});
    }

    static void access$300(HomeActivity activity) {
        OmasStub.omasVoid(240, new Object[]{activity});
    }

    static int access$400(HomeActivity activity) {
        return OmasStub.omasInt(241, new Object[]{activity});
    }

    static int access$402(HomeActivity activity, int value) {
        return OmasStub.omasInt(242, new Object[]{activity, Integer.valueOf(value)});
    }

    static void access$500(HomeActivity activity, String tag, Fragment fragment) {
        // Has the same tag-and-fragment parameters as switchContent.
        OmasStub.omasVoid(243, new Object[]{activity, tag, fragment});
    }

    static boolean access$602(HomeActivity activity, boolean value) {
        return OmasStub.omasBoolean(244, new Object[]{activity, Boolean.valueOf(value)});
    }

    static RadioButton access$700(HomeActivity activity) {
        return (RadioButton) OmasStub.omasObject(245, new Object[]{activity});
    }

    static RadioButton access$800(HomeActivity activity) {
        return (RadioButton) OmasStub.omasObject(246, new Object[]{activity});
    }

    static boolean access$900(HomeActivity activity, EditText text) {
        // Has the same EditText-in, boolean-out shape as sendComment.
        return OmasStub.omasBoolean(247, new Object[]{activity, text});
    }

    /**
     * 缓存评论
     */
    private void cahceCommnet(CacheCommentInputContent cahceCommentInput) {
        // Passes the cache object on as received; showCahceCommnet takes the same
        // CacheCommentInputContent type.
        OmasStub.omasVoid(248, new Object[]{this, cahceCommentInput});
    }

    private void checkAppUpdate() {
        OmasStub.omasVoid(249, new Object[]{this});
    }

    private void createCosXml() {
        OmasStub.omasVoid(250, new Object[]{this});
    }

    private UserCheckBean createOneNumFirstWorkCheckIn(boolean isSubWorkList, String workId) {
        // Boxes the flag before the work id and casts the stub's result to UserCheckBean.
        // firstWorkCheckIn takes the same flag and id plus a PushWorkBean.
        return (UserCheckBean) OmasStub.omasObject(251, new Object[]{this, Boolean.valueOf(isSubWorkList), workId});
    }


    /**
     * 双击返回按钮退出应用
     */
    private void doubleClickKeyBack() {
        OmasStub.omasVoid(252, new Object[]{this});
    }

    private void exitApp() {
        OmasStub.omasVoid(253, new Object[]{this});
    }

    private void firstWorkCheckIn(boolean isSubWorkList, PushWorkBean checkInBean, String workId) {
        OmasStub.omasVoid(254, new Object[]{this, Boolean.valueOf(isSubWorkList), checkInBean, workId});
    }

    private void gonePunchCardRl() {
        OmasStub.omasVoid(255, new Object[]{this});
    }

    /**
     * @Title: initEvent
     * @Description: 初始化事件
     */
    private void initEvent() {
        OmasStub.omasVoid(256, new Object[]{this});
    }

    /**
     * 快速评论
     */
    private void loadQuickComments() {
        OmasStub.omasVoid(257, new Object[]{this});
    }

    private void loginIM() {
        OmasStub.omasVoid(258, new Object[]{this});
    }

    private boolean sendComment(EditText comment) {
        // Returns the stub's boolean unchanged, and the EditText itself goes into the array rather
        // than its text.
        return OmasStub.omasBoolean(259, new Object[]{this, comment});
    }

    private void showCahceCommnet(CacheCommentInputContent cahceCommentInput) {
        OmasStub.omasVoid(260, new Object[]{this, cahceCommentInput});
    }

    private void showUploadErrorMsg() {
        OmasStub.omasVoid(261, new Object[]{this});
    }


    /**
     * @Description: 切换页面
     */
    private void switchContent(String id, Fragment fragment) {
        // The tag string comes before the fragment in the array, in the same order as access$500.
        OmasStub.omasVoid(262, new Object[]{this, id, fragment});
    }

    private void updateMessageBadge(int count) {
        // The count is boxed into an Integer; updating the badge is left to the stub.
        OmasStub.omasVoid(263, new Object[]{this, Integer.valueOf(count)});
    }

    /**
     * 检测新动态的状态
     */
    public void checkFeed() {
        OmasStub.omasVoid(264, new Object[]{this});
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The returned boolean goes straight back to Android's touch dispatch, where true means
        // the event was consumed. isShouldHideInput takes the same view and event kinds.
        return OmasStub.omasBoolean(265, new Object[]{this, event});
    }

    @Override
    protected void full(boolean enable) {
        OmasStub.omasVoid(266, new Object[]{this, Boolean.valueOf(enable)});
    }

    /**
     * 评论隐藏
     */
    public boolean goneLLComment() {
        return OmasStub.omasBoolean(267, new Object[]{this});
    }

    /**
     * 初始化评论
     */
    public void initComment() {
        OmasStub.omasVoid(268, new Object[]{this});
    }

    @Override
    protected void initHasPermissionData() {
        OmasStub.omasVoid(269, new Object[]{this});
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        return OmasStub.omasBoolean(270, new Object[]{this, v, event});
    }

    public void mepaiScanQRcode(String work_id) {
        OmasStub.omasVoid(271, new Object[]{this, work_id});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both ints are boxed, and the result Intent may be null when the launched screen set
        // none. requestCode is the value to compare with the 1100x constants above.
        OmasStub.omasVoid(272, new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(273, new Object[]{this});
    }

    /**
     * xUtils routes clicks from these six view ids to onClick, so this one method serves the
     * profile tab, upload retry, upload close, upload text, first-post delete and punch-card
     * views. Any new clickable id must be added to this list.
     */
    @OnClick({R.id.tab_myprofile, R.id.iv_upload_retryl, R.id.iv_upload_close, R.id.tv_upload_content, R.id.iv_first_success_post_delete, R.id.rl_punch_card})
    public void onClick(View view) {
        OmasStub.omasVoid(274, new Object[]{this, view});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(275, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(276, new Object[]{this});
    }

    /**
     * The what code identifies which request failed, and the raw Response goes into the array
     * unchanged.
     */
    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(277, new Object[]{this, Integer.valueOf(what), response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Android does not pass it on to its default handling.
        return OmasStub.omasBoolean(278, new Object[]{this, Integer.valueOf(keyCode), event});
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Android calls this when an existing instance is launched again. The passed intent does
        // not replace getIntent unless setIntent is called.
        OmasStub.omasVoid(279, new Object[]{this, intent});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(280, new Object[]{this});
    }

    @Override
    protected void onPostResume() {
        OmasStub.omasVoid(281, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(282, new Object[]{this});
    }

    @Override
    protected void onStart() {
        OmasStub.omasVoid(283, new Object[]{this});
    }

    @Override
    public void onStop() {
        OmasStub.omasVoid(284, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // The what code identifies which request succeeded; a single method serves every request
        // this activity issues.
        OmasStub.omasVoid(285, new Object[]{this, Integer.valueOf(what), response});
    }

    /**
     * 处理消息的跳转逻辑
     */
    protected void openMessageJump() {
        OmasStub.omasVoid(286, new Object[]{this});
    }

    public void rewardDialog(String result, Event.UserBean userBean) {
        OmasStub.omasVoid(287, new Object[]{this, result, userBean});
    }

    @Override
    public void rewardResultWithIntent(Intent result) {
        // Implements PayResultInterface by passing the result Intent on to OmasStub.
        OmasStub.omasVoid(288, new Object[]{this, result});
    }

    public void scan() {
        OmasStub.omasVoid(289, new Object[]{this});
    }

    public void showFisrtSuccessPostGuide() {
        OmasStub.omasVoid(290, new Object[]{this});
    }

    public boolean showLLComment(String commentId, int position, Fragment fragmentIndex, String commentType) {
        // The position is boxed, and the comment id, fragment and comment type go into the array
        // in the order they are declared.
        return OmasStub.omasBoolean(291, new Object[]{this, commentId, Integer.valueOf(position), fragmentIndex, commentType});
    }

    public void up(int area) {
        OmasStub.omasVoid(292, new Object[]{this, Integer.valueOf(area)});
    }

    /**
     * Broadcast receiver nested in the activity. Like every receiver here, onReceive runs on the
     * main thread by default and passes the context and intent under its own key.
     */
    class UpdateMsgBadgeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(165, new Object[]{this, context, intent});
        }
    }

    /**
     * 更新个人空间的广播
     */
    class UpdateMySpaceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(2478, new Object[]{this, context, intent});
        }

    }

    /**
     * 跳转Tab的广播
     */
    class SwitchTabReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(1231, new Object[]{this, context, intent});
        }
    }

    /**
     * 点击关注Tab的广播
     */
    class ClickFollowTabReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(2186, new Object[]{this, context, intent});
        }

    }

    /**
     * 文章发表成功的广播
     **/
    class ArticlePostSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(314, new Object[]{this, context, intent});
        }

    }

    /**
     * doInBackground runs on a worker thread, and Android hands its PublishImageBean result to
     * onPostExecute on the main thread. imageIndex is fixed per task, so each task covers one
     * index.
     */
    class ConvertUploadFileTask extends AsyncTask<Void, Integer, PublishImageBean> {
        int imageIndex;

        public ConvertUploadFileTask(int imageIndex) {
            this.imageIndex = imageIndex;
        }

        @Override
        protected PublishImageBean doInBackground(Void... params) {
            return (PublishImageBean) OmasStub.omasObject(3868, new Object[]{this, params});
        }

        @Override
        protected void onPostExecute(PublishImageBean result) {
            OmasStub.omasVoid(3870, new Object[]{this, result});
        }
    }

    /**
     * Works the same way as the convert task: background work yields a PublishImageBean that
     * onPostExecute receives on the main thread, with the index fixed at construction.
     */
    class VideoUploadFileTask extends AsyncTask<Void, Integer, PublishImageBean> {
        int imageIndex;

        public VideoUploadFileTask(int imageIndex) {
            this.imageIndex = imageIndex;
        }

        @Override
        protected PublishImageBean doInBackground(Void... params) {
            return (PublishImageBean) OmasStub.omasObject(2595, new Object[]{this, params});
        }

        @Override
        protected void onPostExecute(PublishImageBean result) {
            OmasStub.omasVoid(2597, new Object[]{this, result});
        }

    }

    /**
     * Receiver whose upload methods each take an index. The COS listener classes
     * HomeActivity$HomeReceiver$1 to $4 keep a reference to this receiver, so their callbacks are
     * reported against it.
     */
    class HomeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(2271, new Object[]{this, context, intent});
        }

        /**
         * 图片上传
         **/
        public void uploadPic(final int i) {
            // The index is boxed and passed along with the receiver, so one receiver can upload
            // several items one after another by index.
            OmasStub.omasVoid(2272, new Object[]{this, Integer.valueOf(i)});
        }

        /**
         * 视频上传
         **/
        public void uploadVideo(final int i) {
            OmasStub.omasVoid(2273, new Object[]{this, Integer.valueOf(i)});
        }


        /**
         * 文件转码
         */
        public void converUploadFile(final int i) {
            OmasStub.omasVoid(2270, new Object[]{this, Integer.valueOf(i)});
        }

    }

    /**
     * Receiver that passes the context and intent under its own key when the broadcast it is
     * registered for arrives.
     */
    class FetchUserCheckInReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(2631, new Object[]{this, context, intent});
        }
    }

    /**
     * Receiver whose confirm dialog listener, HomeActivity$DomainPublishReceiver$1, holds on to
     * it; onReceive passes the context and intent along.
     */
    class DomainPublishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            OmasStub.omasVoid(3245, new Object[]{this, context, intent});
        }
    }
}
