/*
 * Android screen built on BaseActivity that holds header TextViews, a MyWebview, a JzvdStd player,
 * RecyclerViews and an XListView, an EditText with an EmojiView, two MPTimerTask fields and
 * comment paging state. Each method, including the lifecycle, click, touch, key, paging and
 * request result callbacks, puts its receiver and arguments into an Object array in declared
 * order. It then passes that array to OmasStub with a fixed integer index, so the work runs in the
 * dispatcher, which reads and writes the fields declared here. The companion classes in this
 * package each hold one activity and pass their own callbacks on the same way.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.CLasscommentlisterAdapter;
import me.www.mepai.adapter.ClassRecommendAdapter;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.StudyAcademyBean;
import me.www.mepai.task.MPTimerTask;
import me.www.mepai.view.MyWebview;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

// Method bodies are dispatched by index through OmasStub.
public class ClassDetailActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	/**
	 * Public constants, readable anywhere as ClassDetailActivity.CLASS_ID and
	 * ClassDetailActivity.CLASS without creating an instance.
	 */
	public static final String CLASS_ID = "objectId";
	public static final String CLASS = "classsrc";
	private ClassDetailBean mCLassDetailBean;
	private ImageView mIvShare;
	LinearLayout llUnShow;
	FrameLayout frameLayoutDetailContent;
	TextView tvClassTitle;
	TextView tvClassTime;
	TextView tvClassPlayCount;
	TextView tvClassRecommend;
	TextView tvClassDetailTagSubmitName;
	private TextView calculateTextView;
	RelativeLayout rl_refresh;
	TextView tvError;
	MyWebview webViewContent;
	RelativeLayout rl_recommend;
	private LinearLayout mLlWebData;
	private LinearLayout mLlData;
	private LinearLayout mLlShowAll;
	@ViewInject(R.id.rl_comment)
	RelativeLayout rlComment;
	@ViewInject(R.id.rl_btn_class_collect)
	ProgressImageButton rlBtnCLassCollect;
	private ClassRecommendAdapter mClassRecommendAdapter;
	@ViewInject(R.id.rc_class_recommend)
	XListView rcClassRecommend;
	private RecyclerView rcTeacherDetail;
	RecyclerView rcClassTag;
	RecyclerView rcRecommend;
	TagAdapter<Event.TagsBean> mTagAdapter;
	RelativeLayout rlClassDetailSubmit;
	private JzvdStd mJzVideoPlayerStandard;
	@ViewInject(R.id.iv_header)
	SelectableRoundedImageView ivGuideHeader;
	@ViewInject(R.id.iv_tag_guide_dismiss)
	ImageView ivGuideDissmiss;
	@ViewInject(R.id.tl_msg_quick_comments)
	LinearLayout mQuickCommentsLL;
	ImageView btnBack;
	@ViewInject(R.id.rl_work_up_guide)
	RelativeLayout rlWorkUpGuide;
	private int mHalf;
	/**
	 * Both timer references start null, so any path that cancels a timer has to cope with one that
	 * was never started.
	 */
	private MPTimerTask showTimerTask;
	private MPTimerTask hiddenTimerTask;
	@ViewInject(R.id.rl_xiajia)
	RelativeLayout rlXiajia;
	private ProgressDialog mPDialog;
	private String mClassStatus;
	@ViewInject(R.id.et_input_comment)
	EditText etComment;
	private boolean isSendComment = false;
	private boolean isCommentRefresh = false;
	private CLasscommentlisterAdapter mCLasscommentListAdapter;
	@ViewInject(R.id.ll_home_comment)
	HorizontalScrollView llComment;
	@ViewInject(R.id.tv_no_data)
	TextView noData;
	private boolean isGoHome;
	TextView tvCommentCount;
	private int mIn_favorites;
	private LayoutInflater mInflater;
	/**
	 * pageCount starts at 2 and pagesize at 20. Neither is final, so their later values depend on
	 * whatever writes them.
	 */
	private int pageCount = 2;
	private int pagesize = 20;
	private String classid;
	private RelativeLayout mRlComment;
	/**
	 * -1 lies below every zero-based index, so it cannot match a real position.
	 */
	private int mItemposition = -1;
	private int webHeight;
	private int mWebHeight;
	private String tempContent;
	/**
	 * Starts as an empty ArrayList rather than null, so it can be iterated or added to before any
	 * data arrives. commentsAll starts the same way.
	 */
	private List<ClassDetailBean.FamilarBean> mFamilar = new ArrayList<>();
	private boolean mIsreplay = false;
	@ViewInject(R.id.emoji_view)
	EmojiView emojiView;
	private List<ClassDetailBean.CommentsBean.ItemsBean> commentsAll = new ArrayList<>();

	/**
	 * These package-private static accessors take the activity as an explicit first argument, so
	 * any class in this package that holds a ClassDetailActivity can call them. Each one forwards
	 * under its own index.
	 */
	static void relayBoolean(ClassDetailActivity activity, boolean flag) {
		OmasStub.omasVoid(3751, new Object[]{activity, flag});
	}

	static void relayAction(ClassDetailActivity activity) {
		OmasStub.omasVoid(3752, new Object[]{activity});
	}

	/**
	 * The dispatcher's Object result is cast here: a null passes through, and any other type
	 * throws ClassCastException. readClassDetailBean and readLinearLayout behave the same way.
	 */
	static String readString(ClassDetailActivity activity) {
		return (String) OmasStub.omasObject(3753, new Object[]{activity});
	}

	static int readInt(ClassDetailActivity activity) {
		return OmasStub.omasInt(3754, new Object[]{activity});
	}

	static void relayInt(ClassDetailActivity activity, int value) {
		OmasStub.omasVoid(3755, new Object[]{activity, value});
	}

	static void relaySecondAction(ClassDetailActivity activity) {
		OmasStub.omasVoid(3756, new Object[]{activity});
	}

	static ClassDetailBean readClassDetailBean(ClassDetailActivity activity) {
		return (ClassDetailBean) OmasStub.omasObject(3757, new Object[]{activity});
	}

	/**
	 * Same shape as sendComment, an EditText in and a boolean out, but under index 3758 instead of
	 * 3771, so the two are separate entry points.
	 */
	static boolean relayEditText(ClassDetailActivity activity, EditText text) {
		return OmasStub.omasBoolean(3758, new Object[]{activity, text});
	}

	static void relaySecondBoolean(ClassDetailActivity activity, boolean flag) {
		OmasStub.omasVoid(3759, new Object[]{activity, flag});
	}

	static void relayThirdAction(ClassDetailActivity activity) {
		OmasStub.omasVoid(3760, new Object[]{activity});
	}

	static LinearLayout readLinearLayout(ClassDetailActivity activity) {
		return (LinearLayout) OmasStub.omasObject(3761, new Object[]{activity});
	}

	/**
	 * Android requires these lifecycle overrides to reach their superclass method, and no such
	 * call appears on this side, so it has to happen within the dispatched body.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		OmasStub.omasVoid(3791, new Object[]{this, savedInstanceState});
	}

	private void initHeader() {
		OmasStub.omasVoid(3769, new Object[]{this});
	}

	private void showQuestionDetailShowAll(int agreeWithQuestion) {
		OmasStub.omasVoid(3775, new Object[]{this, agreeWithQuestion});
	}

	private void hideQuestionDetailShowAll() {
		OmasStub.omasVoid(3766, new Object[]{this});
	}

	private void guideRlShow() {
		OmasStub.omasVoid(3765, new Object[]{this});
	}

	private void init() {
		OmasStub.omasVoid(3768, new Object[]{this});
	}

	/**
	 * Slot 0 is the activity and the strings follow in declared order, so swapping arguments at a
	 * call site swaps what the dispatcher receives.
	 */
	private void showCahceCommnet(String schoolID, String statusColation) {
		OmasStub.omasVoid(3772, new Object[]{this, schoolID, statusColation});
	}

	private void cahceCommnet(String provinceColation, String provinceName, String sourceName) {
		OmasStub.omasVoid(3762, new Object[]{this, provinceColation, provinceName, sourceName});
	}

	private void showOrHideProgressDialog(boolean isShow) {
		OmasStub.omasVoid(3774, new Object[]{this, isShow});
	}

	/**
	 * The three start methods are static and take a Context, so they can be called with no
	 * ClassDetailActivity in existence. The two startClassDetail overloads are chosen by the
	 * second argument's declared type: a String goes to index 3776 and a
	 * StudyAcademyBean.RecommendBean to 3777. A bare null second argument is ambiguous and must be
	 * cast.
	 */
	public static void startClassDetail(Context context, String id) {
		OmasStub.omasVoid(3776, new Object[]{context, id});
	}

	public static void startClassDetail(Context context, StudyAcademyBean.RecommendBean bean) {
		OmasStub.omasVoid(3777, new Object[]{context, bean});
	}

	public static void startClassDetailGoHome(Context context, String id) {
		OmasStub.omasVoid(3778, new Object[]{context, id});
	}

	private void loadQuickComments() {
		OmasStub.omasVoid(3770, new Object[]{this});
	}

	private void showOrHiddenGuideRl(boolean level) {
		OmasStub.omasVoid(3773, new Object[]{this, level});
	}

	private void startShowTimer() {
		OmasStub.omasVoid(3780, new Object[]{this});
	}

	private void startHiddenTimer() {
		OmasStub.omasVoid(3779, new Object[]{this});
	}

	public boolean goneLLComment() {
		return OmasStub.omasBoolean(3786, new Object[]{this});
	}

	private void cancelShowTimer() {
		OmasStub.omasVoid(3764, new Object[]{this});
	}

	private void cancelHiddenTimer() {
		OmasStub.omasVoid(3763, new Object[]{this});
	}

	/**
	 * Five slots go out: the activity, topicId, source boxed to Integer, the item list as the same
	 * reference (not a copy), and isShowTextImage boxed to Boolean.
	 */
	public boolean showLLComment(String topicId, int source, List<ClassDetailBean.CommentsBean.ItemsBean> items, boolean isShowTextImage) {
		return OmasStub.omasBoolean(3803, new Object[]{this, topicId, source, items, isShowTextImage});
	}

	public void showZaixian() {
		OmasStub.omasVoid(3804, new Object[]{this});
	}

	public void initData() {
		OmasStub.omasVoid(3787, new Object[]{this});
	}

	private void info(ClassDetailBean bean) {
		OmasStub.omasVoid(3767, new Object[]{this, bean});
	}

	private boolean sendComment(EditText text) {
		return OmasStub.omasBoolean(3771, new Object[]{this, text});
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(3790, new Object[]{this, v});
	}

	public boolean isShouldHideInput(View v, MotionEvent event) {
		return OmasStub.omasBoolean(3788, new Object[]{this, v, event});
	}

	public void closeClassDetail() {
		OmasStub.omasVoid(3781, new Object[]{this});
	}

	public void deleteCommentCount() {
		OmasStub.omasVoid(3782, new Object[]{this});
	}

	/**
	 * The boolean comes straight from the dispatcher, and Android reads it as whether the event
	 * was consumed. No superclass handling happens on this side; the same holds for onKeyDown.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return OmasStub.omasBoolean(3783, new Object[]{this, event});
	}

	public void followClass() {
		OmasStub.omasVoid(3784, new Object[]{this});
	}

	public void goneComment() {
		OmasStub.omasVoid(3785, new Object[]{this});
	}

	@Override
	public void onBackPressed() {
		OmasStub.omasVoid(3789, new Object[]{this});
	}

	@Override
	protected void onDestroy() {
		OmasStub.omasVoid(3792, new Object[]{this});
	}

	/**
	 * onFailed and onSucceed pass the request code, boxed to Integer, together with the Response
	 * object.
	 */
	@Override
	public void onFailed(int what, Response response) {
		OmasStub.omasVoid(3793, new Object[]{this, what, response});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return OmasStub.omasBoolean(3794, new Object[]{this, keyCode, event});
	}

	/**
	 * onLoadMore and onRefresh fulfil XListView.IXListViewListener, each under its own index.
	 */
	@Override
	public void onLoadMore() {
		OmasStub.omasVoid(3795, new Object[]{this});
	}

	@Override
	protected void onPause() {
		OmasStub.omasVoid(3796, new Object[]{this});
	}

	@Override
	public void onRefresh() {
		OmasStub.omasVoid(3797, new Object[]{this});
	}

	@Override
	protected void onResume() {
		OmasStub.omasVoid(3798, new Object[]{this});
	}

	@Override
	protected void onStop() {
		OmasStub.omasVoid(3799, new Object[]{this});
	}

	@Override
	public void onSucceed(int what, Response response) {
		OmasStub.omasVoid(3800, new Object[]{this, what, response});
	}

	public void refresh() {
		OmasStub.omasVoid(3801, new Object[]{this});
	}

	/**
	 * The count arrives as a String and is forwarded without parsing.
	 */
	public void refreshCommentCount(String count) {
		OmasStub.omasVoid(3802, new Object[]{this, count});
	}
}
