/*
 * Activity that holds a WebView, an XListView backed by a ReadingCommentAdapter and a comment
 * list, an EmojiView with a comment EditText, and two MPTimerTask handles. Every method body,
 * including the Android lifecycle hooks, packs the activity and its arguments into an Object
 * array, boxing primitives, and hands it to OmasStub under a distinct integer key. Any result from
 * omasBoolean, omasInt or omasObject is returned cast to the declared type. The numbered listener
 * classes keep this activity in this$0 and reach its private state through the static access
 * helpers.
 */
package me.www.mepai.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.uuzuche.lib_zxing.activity.b_2;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.ReadingCommentAdapter;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.ReadingCommentBean;
import me.www.mepai.entity.ReadingDetailBean;
import me.www.mepai.entity.ShareBean;
import me.www.mepai.entity.User;
import me.www.mepai.task.MPTimerTask;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.view.MPHostModelIconView;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

/**
 * 文章详情
 */
public class ReadingDetailActivity extends BaseActivity implements View.OnClickListener,
        XListView.IXListViewListener, View.OnLongClickListener {
    /**
     * Public int constant, 500 in decimal; code that uses it by name stays on one value.
     */
    public static final int EDIT_READING_RESUALT = 0x1F4;
    /**
     * Public key text, so code that stores and code that reads a value under this key share one
     * constant.
     */
    public static final String READING_DETIAL_ID = "ID";
    /**
     * Prefix text; if a string starting with it is parsed as a URI, its scheme is the part before
     * the first colon, mepaiweb.
     */
    private static final String CALLBACK_SCHEME = "mepaiweb:imageClick:";
    /**
     * Static but not final, so any code in the class may replace it. access$800, the only accessor
     * taking no activity, returns a String.
     */
    private static String scan_error_msg = "仅支持米拍站内二维码跳转";
    /**
     * Evaluated for each instance at construction to the simple class name, without the package.
     */
    private final String TAG = ReadingDetailActivity.class.getSimpleName();
    @ViewInject(R.id.tv_title)
    TextView Title;
    @ViewInject(R.id.btn_ranking_back)
    ImageView btn_back;
    @ViewInject(R.id.btn_emoji)
    ImageView btnEmoji;
    @ViewInject(R.id.btn_ranking_back2)
    ImageView btn_back2;
    @ViewInject(R.id.info_img_iv2)
    SelectableRoundedImageView seleImg;
    @ViewInject(R.id.home_list_level_img2)
    SelectableRoundedImageView seleImgLevel;
    @ViewInject(R.id.rl_title)
    RelativeLayout rltitle;
    @ViewInject(R.id.rl_title2)
    RelativeLayout rltitle2;
    @ViewInject(R.id.tv_nikename2)
    TextView tvNicknameTitle;
    @ViewInject(R.id.tv_reading_follow2)
    ProgressAttentionTextViewButton tvFollowTitle;
    @ViewInject(R.id.title_share)
    LinearLayout share;
    @ViewInject(R.id.title_share2)
    LinearLayout share2;
    @ViewInject(R.id.xlist)
    XListView mXListView;
    @ViewInject(R.id.iv_collect)
    ProgressImageButton ivCollect;
    @ViewInject(R.id.iv_lick)
    ProgressImageButton ivLick;
    @ViewInject(R.id.up_count)
    TextView upCount;
    @ViewInject(R.id.post_question_expression)
    ImageView ivBiaoqing;
    @ViewInject(R.id.rl_work_up_guide)
    RelativeLayout rlWorkUpGuide;
    @ViewInject(R.id.iv_header)
    SelectableRoundedImageView ivGuideHeader;
    @ViewInject(R.id.iv_tag_guide_dismiss)
    ImageView ivGuideDissmiss;
    ImageView ivCover;
    SelectableRoundedImageView infoImgIv;
    TextView tvNiekname;
    ProgressAttentionTextViewButton tvFollow;
    TextView tvLocation;
    RecyclerView rcTag;
    TextView tvTitle;
    TextView tvRecommend;
    RelativeLayout rlLocation;
    RelativeLayout rlUser;
    TextView tvTime;
    WebView webView;
    FrameLayout adFrameLayout;
    SelectableRoundedImageView homeLevelImg;
    private DialogUtils mMDialogUtils;
    private ProgressDialog mDialog;
    private ReadingDetailBean mInfo;
    private String link_url;
    /**
     * Starts as an empty string rather than null, so equals or length can be called on it from the
     * start.
     */
    private String mReadId = "";
    private String uid;
    private ReadingCommentAdapter commentAdapter;
    /**
     * Created empty at construction, so the comment list is never null before the first page
     * arrives.
     */
    private List<ReadingCommentBean.ItemsBean> commentData = new ArrayList();
    private String tempContent;
    private String id;
    private TextView mTvReadingRecommend;
    private RecyclerView mRcReadingRecommend;
    private String nextId;
    private String preID;
    private TextView mTvNodate;
    /**
     * 评论总数
     */
    private TextView mTvCommentCount;
    /**
     * 快速评论
     */
    private HorizontalScrollView mQuickLayoutHSV;
    /**
     * Starts as the text "0" rather than null.
     */
    private String releid = "0";
    /**
     * The class's only int instance field, 0 until assigned.
     */
    private int commentPageCount;
    private MPHostModelIconView llHostModel;
    private ImageView isYoumi;
    private EmojiView emojiView;
    private EditText etInputComment;
    /**
     * Both flags start false and the reply target starts null, so a new instance begins with no
     * send or reply in progress.
     */
    private boolean isSendComment = false;
    private boolean isReplyComment = false;
    private ReadingCommentBean.ItemsBean replayCommentBean = null;
    private User mUser;
    private String is_focus;
    private String scanQrImageUrl;
    private boolean isGoHome;
    /**
     * Two separate timer handles; each has a start method and a cancel method below.
     */
    private MPTimerTask hiddenTimerTask;
    private MPTimerTask showTimerTask;
    private ShareBean shareBean;
    private LinearLayout mQuickCommentsLL;

    /**
     * Static accessors used by the numbered listener classes, which cannot touch private members
     * directly. Each takes the activity first. Those ending in 02 also take a value of the type
     * they return, and most others take nothing more. The exceptions are access$600, which takes a
     * String and returns nothing; access$1900, which takes an EditText and returns a boolean; and
     * access$800, which takes no activity at all.
     */
    static String access$000(ReadingDetailActivity activity) {
        return (String) OmasStub.omasObject(3686, new Object[]{activity});
    }

    static void access$100(ReadingDetailActivity activity) {
        OmasStub.omasVoid(3687, new Object[]{activity});
    }

    static void access$1000(ReadingDetailActivity activity) {
        OmasStub.omasVoid(3688, new Object[]{activity});
    }

    /**
     * Returns an EditText; etInputComment is the only EditText field declared.
     */
    static EditText access$1100(ReadingDetailActivity activity) {
        return (EditText) OmasStub.omasObject(3689, new Object[]{activity});
    }

    static String access$1200(ReadingDetailActivity activity) {
        return (String) OmasStub.omasObject(3690, new Object[]{activity});
    }

    static String access$1202(ReadingDetailActivity activity, String value) {
        return (String) OmasStub.omasObject(3691, new Object[]{activity, value});
    }

    /**
     * Returns a raw List; commentData is the only List field declared.
     */
    static List access$1300(ReadingDetailActivity activity) {
        return (List) OmasStub.omasObject(3692, new Object[]{activity});
    }

    /**
     * Takes and returns an ItemsBean; replayCommentBean is the only field of that type.
     */
    static ReadingCommentBean.ItemsBean access$1402(ReadingDetailActivity activity, ReadingCommentBean.ItemsBean bean) {
        return (ReadingCommentBean.ItemsBean) OmasStub.omasObject(3693, new Object[]{activity, bean});
    }

    static String access$1502(ReadingDetailActivity activity, String value) {
        return (String) OmasStub.omasObject(3694, new Object[]{activity, value});
    }

    static boolean access$1602(ReadingDetailActivity activity, boolean value) {
        return OmasStub.omasBoolean(3695, new Object[]{activity, value});
    }

    static boolean access$1700(ReadingDetailActivity activity) {
        return OmasStub.omasBoolean(3696, new Object[]{activity});
    }

    static boolean access$1702(ReadingDetailActivity activity, boolean value) {
        return OmasStub.omasBoolean(3697, new Object[]{activity, value});
    }

    /**
     * Returns a HorizontalScrollView; mQuickLayoutHSV is the only field of that type.
     */
    static HorizontalScrollView access$1800(ReadingDetailActivity activity) {
        return (HorizontalScrollView) OmasStub.omasObject(3698, new Object[]{activity});
    }

    /**
     * Has the same parameter and return types as sendComment, so a listener can pass an EditText
     * and get back a boolean.
     */
    static boolean access$1900(ReadingDetailActivity activity, EditText editText) {
        return OmasStub.omasBoolean(3699, new Object[]{activity, editText});
    }

    static void access$200(ReadingDetailActivity activity) {
        OmasStub.omasVoid(3700, new Object[]{activity});
    }

    /**
     * Returns an int; commentPageCount is the only int instance field.
     */
    static int access$300(ReadingDetailActivity activity) {
        return OmasStub.omasInt(3701, new Object[]{activity});
    }

    static int access$302(ReadingDetailActivity activity, int value) {
        return OmasStub.omasInt(3702, new Object[]{activity, value});
    }

    /**
     * Takes and returns a ReadingCommentAdapter; commentAdapter is the only field of that type.
     */
    static ReadingCommentAdapter access$402(ReadingDetailActivity activity, ReadingCommentAdapter adapter) {
        return (ReadingCommentAdapter) OmasStub.omasObject(3703, new Object[]{activity, adapter});
    }

    /**
     * Returns the ReadingDetailBean; mInfo is the only field of that type.
     */
    static ReadingDetailBean access$500(ReadingDetailActivity activity) {
        return (ReadingDetailBean) OmasStub.omasObject(3704, new Object[]{activity});
    }

    static void access$600(ReadingDetailActivity activity, String value) {
        OmasStub.omasVoid(3705, new Object[]{activity, value});
    }

    static String access$700(ReadingDetailActivity activity) {
        return (String) OmasStub.omasObject(3706, new Object[]{activity});
    }

    static String access$702(ReadingDetailActivity activity, String value) {
        return (String) OmasStub.omasObject(3707, new Object[]{activity, value});
    }

    static String access$800() {
        return (String) OmasStub.omasObject(3708, new Object[0]);
    }

    /**
     * Returns a ShareBean; shareBean is the only field of that type.
     */
    static ShareBean access$900(ReadingDetailActivity activity) {
        return (ShareBean) OmasStub.omasObject(3709, new Object[]{activity});
    }

    /**
     * Static entry point that forwards the Context and article id without any activity instance,
     * so it can be called before this screen exists.
     */
    public static void startReadingDetailActivity(Context from, String readid) {
        OmasStub.omasVoid(3724, new Object[]{from, readid});
    }

    private void webEditArticle() {
        OmasStub.omasVoid(3726, new Object[]{this});
    }

    @Override
    public void onFailed(int what, final Response response) {
        OmasStub.omasVoid(3740, new Object[]{this, what, response});
    }

    private void initData() {
        OmasStub.omasVoid(3716, new Object[]{this});
    }

    private void cancelHiddenTimer() {
        OmasStub.omasVoid(3711, new Object[]{this});
    }

    private void cancelShowTimer() {
        OmasStub.omasVoid(3712, new Object[]{this});
    }

    /**
     * The parameter shadows the scanQrImageUrl field of the same name; only the parameter is
     * placed in the array.
     */
    private void mepaiScanQRcode(final String scanQrImageUrl) {
        OmasStub.omasVoid(3719, new Object[]{this, scanQrImageUrl});
    }

    private void followUid(String uid) {
        OmasStub.omasVoid(3713, new Object[]{this, uid});
    }

    /**
     * The boolean is boxed before forwarding, as in showOrHiddenGuideRl below.
     */
    private void showProgressDialog(boolean isShow) {
        OmasStub.omasVoid(3722, new Object[]{this, isShow});
    }

    private void showOrHiddenGuideRl(boolean isShow) {
        OmasStub.omasVoid(3721, new Object[]{this, isShow});
    }

    private void guideRlShow() {
        OmasStub.omasVoid(3714, new Object[]{this});
    }

    private void loadQuickComments() {
        OmasStub.omasVoid(3718, new Object[]{this});
    }

    private void startShowTimer() {
        OmasStub.omasVoid(3725, new Object[]{this});
    }

    private void startHiddenTimer() {
        OmasStub.omasVoid(3723, new Object[]{this});
    }

    /**
     * Returns the stub's boolean unchanged; access$1900 exposes the same call to listener classes.
     */
    private boolean sendComment(EditText editText) {
        return OmasStub.omasBoolean(3720, new Object[]{this, editText});
    }

    /**
     * Takes a single URL string.
     */
    private void handleUrlIntercept(String url) {
        OmasStub.omasVoid(3715, new Object[]{this, url});
    }

    private void initView() {
        OmasStub.omasVoid(3717, new Object[]{this});
    }

    @SuppressLint("JavascriptInterface")
    private void webSetting() {
        OmasStub.omasVoid(3727, new Object[]{this});
    }

    public void deleCommentCount() {
        OmasStub.omasVoid(3729, new Object[]{this});
    }

    public void goneLLComment() {
        OmasStub.omasVoid(3731, new Object[]{this});
    }

    /**
     * page is boxed to Integer and sent after read_id.
     */
    public void getCommentData(String read_id, final int page) {
        OmasStub.omasVoid(3730, new Object[]{this, read_id, page});
    }

    /**
     * Android calls onCreate first, then onResume each time the screen comes to the foreground,
     * then onPause and onStop as it leaves, and onDestroy last; each hook forwards this and its
     * arguments.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3737, new Object[]{this, savedInstanceState});
    }

    /**
     * Together with onRefresh, this satisfies XListView.IXListViewListener for the activity
     * itself; ReadingDetailActivity$5 is a separate implementation of the same interface.
     */
    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(3742, new Object[]{this});
    }

    @Override
    public void onRefresh() {

        OmasStub.omasVoid(3745, new Object[]{this});
    }

    /**
     * One handler for every view registered with the activity as click listener, told apart by the
     * View passed in.
     */
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3736, new Object[]{this, v});
    }

    public void initComment() {
        OmasStub.omasVoid(3732, new Object[]{this});
    }

    public void jbWork() {
        OmasStub.omasVoid(3733, new Object[]{this});
    }

    public void delWorkNet() {
        OmasStub.omasVoid(3728, new Object[]{this});
    }

    public void showDialog() {
        OmasStub.omasVoid(3749, new Object[]{this});
    }

    /**
     * Static: takes a bitmap and a b_2.a_2 listener, the type ReadingDetailActivity$15$1
     * implements with its success and failure methods.
     */
    public static void analyzeBitmap(Bitmap bitmap, b_2.a_2 listener) {
        OmasStub.omasVoid(3710, new Object[]{bitmap, listener});
    }

    /**
     * requestCode and resultCode are boxed; data is null when the returning activity set no
     * Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(3734, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3746, new Object[]{this});

    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3744, new Object[]{this});
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(3747, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3748, new Object[]{this, what, response});
    }

    /**
     * Forwards only this, with no call to the superclass in this body.
     */
    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3735, new Object[]{this});
    }

    /**
     * The returned boolean tells Android whether the key was consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(3741, new Object[]{this, keyCode, event});
    }

    /**
     * Called when a registered view's context menu is about to be shown, with the menu to fill.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        OmasStub.omasVoid(3738, new Object[]{this, menu, v, menuInfo});
    }

    /**
     * By View's long-press handling, returning false lets the view go on to show its context menu,
     * filled by onCreateContextMenu, if one is registered.
     */
    @Override
    public boolean onLongClick(View view) {
        return OmasStub.omasBoolean(3743, new Object[]{this, view});
    }

    /**
     * Last lifecycle hook; the timer handles and dialogs are still held in fields when it runs.
     */
    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3739, new Object[]{this});
    }
}
