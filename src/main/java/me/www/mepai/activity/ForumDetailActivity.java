/*
 * An Android activity in which most methods pass the instance, or for static methods their
 * arguments, to an OmasStub call under a fixed index and return that call's result. This covers
 * the lifecycle callbacks, the click, key and back handlers, and the NoHttp success and failure
 * handlers. Its fields hold the screen state: views filled by xUtils injection, the loaded
 * ForumInfoBean and its SharedBean, a list of QuestionAnswerBean with paging settings, two
 * MPTimerTask timers and a progress dialog. GridAdapter is the only member with inline logic: its
 * constructor keeps an inflater and a page number, and its ViewHolder looks up one TextView.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.EventSelectPageAdapter;
import me.www.mepai.adapter.QuestionInfoAnserAdapter;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.ForumInfoBean;
import me.www.mepai.entity.QuestionAnswerBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.User;
import me.www.mepai.task.MPTimerTask;
import me.www.mepai.view.MPHostModelIconView;
import me.www.mepai.view.xlistview.XListView;

public class ForumDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the simple class name "ForumDetailActivity" and is fixed once, when the class loads.
     */
    private final static String TAG = ForumDetailActivity.class.getSimpleName();
    private WebView mWebCount;
    private TextView mTvRecommend;
    private MPHostModelIconView llHostModel;
    private ProgressAttentionTextViewButton mBtnFollow;
    private TextView mTvNickname;
    private TextView mTvTitle;
    private int mWorkCount;
    private SelectableRoundedImageView mAvater;
    private SelectableRoundedImageView mAvaterLevel;
    /**
     * These BUNDLE_ constants are extra keys. The sender and the receiver must use the same
     * constant, because only the exact string value matches.
     */
    public static final String BUNDLE_ANSWER = "BUNDLE_ANSWER";
    public static final String BUNDLE_QUESTION_ID_KEY = "question_id";
    public static final String BUNDLE_ANSWER_ID_KEY = "asnwer_id";

    @ViewInject(R.id.btn_event_details_comment)
    TextView mTvQuestionComment;
    @ViewInject(R.id.above_fl)
    LinearLayout above_fl;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_left)
    TextView tv_left;

    @ViewInject(R.id.btn_ll)
    RelativeLayout btn_ll;

    @ViewInject(R.id.rl_noshow)
    RelativeLayout rl_noshow;


    private boolean isGoHome;
    @ViewInject(R.id.iv_header)
    SelectableRoundedImageView ivGuideHeader;
    @ViewInject(R.id.iv_tag_guide_dismiss)
    ImageView ivGuideDissmiss;
    @ViewInject(R.id.rl_work_up_guide)
    RelativeLayout rlWorkUpGuide;
    private TextView mTvBtnHost;
    private TextView mTvBtnNews;
    /**
     * Starts as an empty list rather than null, so it can be read or added to before any answers
     * arrive.
     */
    private List<QuestionAnswerBean> mAnswerBeans = new ArrayList<>();//初始化list集合
    private TextView mTvNoData;
    @ViewInject(R.id.xlistview)
    XListView mXListView;
    private QuestionInfoAnserAdapter mQuestionInfoAnserAdapter;
    private ForumInfoBean mData;
    private TextView mTvCommentCount;
    @ViewInject(R.id.rc_select_page)
    RecyclerView rc_select_page;
    private EventSelectPageAdapter mEventSelectPageAdapter;
    private int mPagecount;

    public static final String BUNDLE_FORUM_ID = "mFornumId";
    private String mFornumId;
    @ViewInject(R.id.btn_event_details_up)
    ProgressImageButton mIvBtnCollect;
    @ViewInject(R.id.iv_work_details_comment)
    ImageView mIvQuestionComment;

    private ProgressDialog mPDialog;
    /**
     * Paging state starts at page 1, with a page size of 20 and loadType "hot". These are only
     * initial values.
     */
    private int pageCount = 1;
    private int pageSize = 20;
    private String loadType = "hot";
    private List<TagBean> mTagBeanList;
    private RecyclerView mRcTags;
    private int selectPosition = 0;
    /**
     * Grid settings start at 3 columns, spacing 5 and includeEdge true. They are package-private,
     * so other classes in this package can read them.
     */
    int spanCount = 3; // 3 columns
    int spacing = 5;
    boolean includeEdge = true;

    private int mRcSelectPage = 0;
    @ViewInject(R.id.rl_share)
    RelativeLayout btnShare;
    @ViewInject(R.id.btn_event_details_back)
    ImageView btnBack;
    private ForumInfoBean.SharedBean mShared;


    /**
     * Forwards the activity and the saved-state Bundle to OmasStub under index 55. By Android's
     * contract, that Bundle is null on a first creation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(55, new Object[]{this, savedInstanceState});
        return;
    }

    private void initView() {
        OmasStub.omasVoid(38, new Object[]{this});
        return;
    }

    private void info(ForumInfoBean data) {
        OmasStub.omasVoid(36, new Object[]{this, data});
        return;
    }

    /**
     * Static, so it can be called without an activity instance. It passes the caller's Context and
     * the forum ID string to OmasStub under index 42.
     */
    public static void startForumActivity(Context packageContext, String forumID) {
        OmasStub.omasVoid(42, new Object[]{packageContext, forumID});
        return;
    }

    /**
     * mShouldScroll, mToPosition and mGridAdapter start at false, 0 and null until some method
     * assigns them.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    private GridAdapter mGridAdapter;

    private void initRecyclerView() {
        OmasStub.omasVoid(37, new Object[]{this});
        return;
    }

    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        OmasStub.omasVoid(41, new Object[]{this, mRecyclerView, position});
        return;
    }

    public static void startForumActivityGoHome(Context context, String foruminfo) {
        OmasStub.omasVoid(43, new Object[]{context, foruminfo});
        return;
    }

    private void guideRlShow() {
        OmasStub.omasVoid(35, new Object[]{this});
        return;
    }

    private void startShowTimer() {
        OmasStub.omasVoid(45, new Object[]{this});
        return;
    }

    private void cancelShowTimer() {
        OmasStub.omasVoid(33, new Object[]{this});
        return;
    }

    private void showOrHiddenGuideRl(boolean isShow) {
        OmasStub.omasVoid(39, new Object[]{this, isShow});
        return;
    }

    private void startHiddenTimer() {
        OmasStub.omasVoid(44, new Object[]{this});
        return;
    }

    private void cancelHiddenTimer() {
        OmasStub.omasVoid(32, new Object[]{this});
        return;
    }

    /**
     * Starts true and is package-private, so classes in the same package can read or set it.
     */
    boolean isCanAdd = true;

    public void tabSelect(int selectPosition) {
        OmasStub.omasVoid(63, new Object[]{this, selectPosition});
        return;
    }

    public void initData() {
        OmasStub.omasVoid(49, new Object[]{this});
        return;
    }

    /**
     * Both timer fields start null. Any code that cancels a timer has to allow for a task that was
     * never created.
     */
    private MPTimerTask hiddenTimerTask;
    private MPTimerTask showTimerTask;

    /**
     * requestCode and resultCode are autoboxed to Integer ahead of the Intent. By Android's
     * contract, data can be null when the finished activity set no result data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(52, new Object[]{this, requestCode, resultCode, data});
        return;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(54, new Object[]{this, v});
        return;
    }


    /**
     * The result of OmasStub.omasObject is cast unchecked to List<String>. An element of another
     * type therefore fails only when it is used as a String.
     */
    public List<String> getSubUtil(String soap, String rgex) {
        return (List<String>) OmasStub.omasObject(48, new Object[]{this, soap, rgex});
    }

    public static final int RESULT_CODE = 10009;

    public void SelectPage(int position) {
        OmasStub.omasVoid(46, new Object[]{this, position});
        return;
    }

    public void seletPageItem(int p) {
        OmasStub.omasVoid(62, new Object[]{this, p});
        return;
    }

    public void loadData() {
        OmasStub.omasVoid(51, new Object[]{this});
        return;
    }

    public void jbWork() {
        OmasStub.omasVoid(50, new Object[]{this});
        return;
    }

    public void delWorkNet() {
        OmasStub.omasVoid(47, new Object[]{this});
        return;
    }

    private void showOrHideProgressDialog(boolean isShow) {
        OmasStub.omasVoid(40, new Object[]{this, isShow});
        return;
    }

    /**
     * Receives the int what that NoHttp uses to identify a request, along with the Response, and
     * forwards both to OmasStub under index 60. onFailed below has the same shape under index 56.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(60, new Object[]{this, what, response});
        return;
    }

    /**
     * Starts null, so a first comparison against it matches no string.
     */
    private String lastVisibleItem = null;

    public void scrollAddData() {
        OmasStub.omasVoid(61, new Object[]{this});
        return;
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(56, new Object[]{this, what, response});
        return;
    }

    /**
     * Returns the OmasStub.omasBoolean result. By Android's contract, true marks the key event as
     * handled, so it does not propagate further.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(57, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(53, new Object[]{this});
        return;
    }


    /**
     * Static helper that autoboxes both doubles into an Object array, passes it to
     * OmasStub.omasDouble under index 34 and returns that double unchanged.
     */
    public static double div(double v1, double v2) {
        Object[] args = new Object[4];
        args[0] = v1;
        args[1] = v2;
        return OmasStub.omasDouble(34, args);
    }

    /**
     * Null until assigned, so code reading it must handle the case where no user is set.
     */
    private User currentUser;

    @Override
    protected void onResume() {
        OmasStub.omasVoid(58, new Object[]{this});
        return;
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(59, new Object[]{this});
        return;
    }

    /**
     * The static access methods take the activity, and in the two-parameter forms a value as well.
     * Each returns its OmasStub result, and the object-returning ones cast to the declared type,
     * which throws ClassCastException on a mismatched object.
     */
    static int access$002(ForumDetailActivity activity, int value) {
        return OmasStub.omasInt(19, new Object[]{activity, value});
    }

    static List access$100(ForumDetailActivity activity) {
        return (List) OmasStub.omasObject(20, new Object[]{activity});
    }

    static ProgressAttentionTextViewButton access$1000(ForumDetailActivity activity) {
        return (ProgressAttentionTextViewButton) OmasStub.omasObject(21, new Object[]{activity});
    }

    static void access$200(ForumDetailActivity activity) {
        OmasStub.omasVoid(22, new Object[]{activity});
    }

    /**
     * Takes no activity, so its String result cannot depend on any one instance.
     */
    static String access$300() {
        return (String) OmasStub.omasObject(23, new Object[0]);
    }

    static String access$400(ForumDetailActivity activity) {
        return (String) OmasStub.omasObject(24, new Object[]{activity});
    }

    static String access$402(ForumDetailActivity activity, String value) {
        return (String) OmasStub.omasObject(25, new Object[]{activity, value});
    }

    static int access$500(ForumDetailActivity activity) {
        return OmasStub.omasInt(26, new Object[]{activity});
    }

    static GridAdapter access$600(ForumDetailActivity activity) {
        return (GridAdapter) OmasStub.omasObject(27, new Object[]{activity});
    }

    static ForumInfoBean access$700(ForumDetailActivity activity) {
        return (ForumInfoBean) OmasStub.omasObject(28, new Object[]{activity});
    }

    static ForumInfoBean.SharedBean access$800(ForumDetailActivity activity) {
        return (ForumInfoBean.SharedBean) OmasStub.omasObject(29, new Object[]{activity});
    }

    static List access$900(ForumDetailActivity activity) {
        return (List) OmasStub.omasObject(30, new Object[]{activity});
    }

    static List access$902(ForumDetailActivity activity, List list) {
        return (List) OmasStub.omasObject(31, new Object[]{activity, list});
    }

    /**
     * RecyclerView adapter that is non-static, so each instance holds a reference to its enclosing
     * ForumDetailActivity. Only its constructor and ViewHolder carry inline logic.
     */
    class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mInflater;

        /**
         * Set only from the constructor argument and stored without a range check.
         */
        private int pageNum;

        /**
         * Starts at 1. setSelectNum passes any new value to OmasStub under index 2965.
         */
        private int selectNum = 1;

        /**
         * Builds the LayoutInflater from the Context once, so later view creation can reuse it
         * without another lookup.
         */
        public GridAdapter(Context context, int pageNum) {
            mInflater = LayoutInflater.from(context);
            this.pageNum = pageNum;
        }

        public void setSelectNum(int select) {
            OmasStub.omasVoid(2965, new Object[]{this, select});
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            return (RecyclerView.ViewHolder) OmasStub.omasObject(2964, new Object[]{this, parent, viewType});
        }

        /**
         * RecyclerView uses this count to decide how many positions to bind. The value comes from
         * OmasStub.omasInt under index 2962.
         */
        @Override
        public int getItemCount() {
            return OmasStub.omasInt(2962, new Object[]{this});
        }


        /**
         * RecyclerView calls this for positions below getItemCount. It forwards the holder and the
         * position to OmasStub under index 2963.
         */
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            OmasStub.omasVoid(2963, new Object[]{this, holder, position});
            return;
        }

        /**
         * Caches the row's tv_page_select_item TextView when the holder is built, so binding can
         * reuse it. The field is null if the row has no view with that ID.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvPageSelect;

            public ViewHolder(View itemView) {
                super(itemView);
                tvPageSelect = (TextView) itemView.findViewById(R.id.tv_page_select_item);
            }

        }


    }

}
