/*
 * Screen for one question. Injected fields hold the author header, a WebView for the body,
 * counters, follow and share controls, a tab strip over a WrapContentHeightViewPager, and a
 * pull-to-refresh scroll view. Every lifecycle, click, key, loading and network method passes its
 * receiver and arguments to OmasStub, so the plain fields below are read and written there, not by
 * Java shown here. Listener and TypeToken classes in this package each keep a reference to this
 * activity.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.QuestionDetailBean;
import me.www.mepai.view.viewpager.WrapContentHeightViewPager;

public class QuestionDetailActivity extends BaseActivity {
    private static final String TAG = QuestionDetailActivity.class.getSimpleName();
    /**
     * Public so other screens can compare a result against it; refer to the constant rather than
     * the literal.
     */
    public static final int RESULT_CODE = 10009;
    public static final String BUNDLE_ANSWER = "BUNDLE_ANSWER";
    /**
     * Extras stored under this key can be found only with the exact same string, so use the
     * constant and do not retype it.
     */
    public static final String BUNDLE_ANSWER_ID_KEY = "asnwer_id";
    public static final String BUNDLE_QUESTION_ID_KEY = "question_id";
    @ViewInject(R.id.stidingtablayout_qa_type_tab)
    SlidingTabLayout tabLayout;
    @ViewInject(R.id.question_username_text)
    TextView questionUsername;
    @ViewInject(R.id.question_creattime_text)
    TextView questionCreatTime;
    @ViewInject(R.id.question_username_left_img)
    SelectableRoundedImageView avatarImg;
    @ViewInject(R.id.question_username_left_level_img)
    SelectableRoundedImageView levelImg;
    @ViewInject(R.id.linearlayout_question_detail_showall)
    LinearLayout linearLayoutDetailShowAll;
    @ViewInject(R.id.pull_scrollview_question_details)
    PullToRefreshScrollView pullToRefreshScrollView;
    @ViewInject(R.id.webview_question_content)
    WebView webViewContent;
    @ViewInject(R.id.textview_question_detail_showall)
    TextView textViewDetailShowAll;
    @ViewInject(R.id.textview_question_detail_hot_num)
    TextView textViewDetailHotNum;
    @ViewInject(R.id.textview_question_detail_answer_num)
    TextView textViewDetailAnswerNum;
    @ViewInject(R.id.textview_question_detail_follow_num)
    TextView textViewDetailFollowNum;
    @ViewInject(R.id.framelayout_question_detail_content)
    FrameLayout frameLayoutDetailContent;
    @ViewInject(R.id.textview_question_detail_follow_btn)
    TextView textViewDetailFollowBtn;
    @ViewInject(R.id.imageview_question_detail_share_btn)
    ImageView imageViewDetailShareBtn;
    @ViewInject(R.id.viewpager_question_details_content)
    WrapContentHeightViewPager viewPager;
    /**
     * Two tab labels, meaning latest and hot, in that order; fragments starts empty and is a
     * separate list.
     */
    String[] tabName = new String[]{"最新", "热门"};
    ArrayList<Fragment> fragments = new ArrayList<>();
    private QuestionDetailBean questionDetailBean;
    private TextView calculateTextView;
    private boolean isGoHome = false;
    private String questionId;
    private int viewPagerPostion = 0;
    private boolean mIs_answer = false;

    /**
     * Package-visible static entry points that take the activity as an explicit argument instead
     * of using this.
     */
    static void access$000(QuestionDetailActivity activity) {
        OmasStub.omasVoid(3329, new Object[]{activity});
    }

    /**
     * Returns whatever int OmasStub.omasInt gives back for this activity and value; that result
     * need not equal value.
     */
    static int access$102(QuestionDetailActivity activity, int value) {
        return OmasStub.omasInt(3330, new Object[]{activity, value});
    }

    static void access$200(QuestionDetailActivity activity) {
        OmasStub.omasVoid(3331, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires super.onCreate to run before this method returns, and no such call
        // appears here, so the OmasStub handler has to make it.
        OmasStub.omasVoid(3343, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(3335, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(3333, new Object[]{this});
    }

    private void initEvent() {
        OmasStub.omasVoid(3334, new Object[]{this});
    }

    private void loadAnswersData() {
        OmasStub.omasVoid(3336, new Object[]{this});
    }

    private void loadAnswersNextPageData() {
        OmasStub.omasVoid(3337, new Object[]{this});
    }

    /**
     * Static launcher that takes a Context and a question id. No Intent is built in Java, so its
     * extras and flags are set inside OmasStub.
     */
    public static void startQuestionDetailActivity(Context context, String questionById) {
        OmasStub.omasVoid(3339, new Object[]{context, questionById});
    }

    /**
     * xUtils sends clicks from all seven listed ids to this one method, which must tell them apart
     * by view. 2131297522 is also the single id QuestionsActivity binds.
     */
    @OnClick({2131298104, 2131297522, 2131296770, 2131297521, 2131296427, 2131298107, 2131297531})
    public void onClick(View view) {
        OmasStub.omasVoid(3342, new Object[]{this, view});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and data are boxed with the activity and passed on unchanged.
        OmasStub.omasVoid(3340, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3347, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3346, new Object[]{this});
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The returned boolean says whether the key event was handled; true stops it from being
        // dispatched any further.
        return OmasStub.omasBoolean(3345, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so the default back behaviour, finishing the activity, happens
        // only if the handler does it.
        OmasStub.omasVoid(3341, new Object[]{this});
    }

    private void showQuestionDetailShowAll(int resId) {
        // Takes a resource id and passes it on, whereas hideQuestionDetailShowAll takes no
        // argument.
        OmasStub.omasVoid(3338, new Object[]{this, resId});
    }

    private void hideQuestionDetailShowAll() {
        OmasStub.omasVoid(3332, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3344, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // NoHttp success callback: what is the identifier given with the request, and it is
        // forwarded with the response and the activity.
        OmasStub.omasVoid(3348, new Object[]{this, what, response});
    }

    public void stopRefresh() {
        // Public, unlike the loaders, and passes only the activity.
        OmasStub.omasVoid(3349, new Object[]{this});
    }
}
