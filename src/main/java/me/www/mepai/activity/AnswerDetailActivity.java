/*
 * This screen shows one answer with its comment list, plus a header, a like button, share and back
 * buttons, and a comment input with emoji and quick-comment rows. Every method body forwards this
 * object and its arguments to OmasStub under a fixed id, and the results come back from that call.
 * This holds for the lifecycle overrides, the network callbacks onSucceed and onFailed, and the
 * static access$ helpers. The methods share state only through fields: the ids and the Bundle, the
 * loaded AnswerDetailBean and its share data, the comment list with its paging settings, and the
 * cached comment draft. The fields annotated with ViewInject name layout ids for xUtils view
 * injection.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import me.www.mepai.adapter.AnswerInfoAdapter;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.AnswerCommentBean;
import me.www.mepai.entity.AnswerDetailBean;
import me.www.mepai.entity.CacheCommentInputContent;
import me.www.mepai.view.MPHostModelIconView;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

/**
 * 问答详情页面
 */

public class AnswerDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The question and answer ids are held as strings, which matches the String answer_id that
     * startAnswerDetail accepts.
     */
    private String question_id;
    private String answer_id;
    private Bundle bundle;
    /**
     * These are extra keys. Values are matched as exact strings, so whoever writes an extra and
     * whoever reads it must use the same constant.
     */
    public static final String BUNDLE_ANSWER = "BUNDLE_ANSWER";
    public static final String BUNDLE_ANSWER_DETAIL_KEY = "answer_id";
    public static final String BUNDLE_QUESTION_ID_KEY = "question_id";

    /**
     * This key's string differs from the one in BUNDLE_ANSWER_DETAIL_KEY, so a value stored under
     * one key is not found under the other.
     */
    public static final String BUNDLE_ANSWER_ID_KEY = "asnwer_id";

    private AnswerInfoAdapter mAnswerInfoAdapter;

    @ViewInject(R.id.title_back)
    LinearLayout back;

    /**
     * The comment rows start as an empty list rather than null, so the list exists before any page
     * has loaded.
     */
    private List<AnswerCommentBean> data = new ArrayList<>();
    private AnswerDetailBean bean;
    /**
     * Comment paging settings: 20 items per page and a page counter that starts at 1.
     */
    private int pageSize = 20;
    private int pageCount = 1;
    private WebView mWeb;
    private TextView mTvQuestionTitle, mTvCreateTime, mTvCommentCount;
    private int is_followed;
    private RelativeLayout mRlQuestion;
    private String questionTitle;

    @ViewInject(R.id.title_share)
    LinearLayout share;

    /**
     * The share data for the answer, of the nested type AnswerDetailBean.SharedBean.
     */
    private AnswerDetailBean.SharedBean shared;


    /**
     * These header views have no ViewInject annotation, so xUtils injection does not fill them and
     * they must be assigned some other way.
     */
    SelectableRoundedImageView answerAvater;
    TextView tvAnswerNickname;
    private TextView answerTime;
    private SelectableRoundedImageView answerLevel;

    private MPHostModelIconView llHostModel;
    private String uid;


    @ViewInject(R.id.tl_workcomments_quick_comments)
    LinearLayout mQuickCommentsLL;

    @ViewInject(R.id.et_input_comment)
    EditText etInputComment;

    @ViewInject(R.id.rv_fragment_qa_content)
    XListView mXListView;


    @ViewInject(R.id.btn_event_details_up)
    ProgressImageButton answerPraise;

    @ViewInject(R.id.tv_like_count)
    TextView upCount;
    @ViewInject(R.id.btn_emoji)
    ImageView mBtnemoji;
    /**
     * Of these three flags, is_click is the only one that starts as true.
     */
    private boolean isGoHome = false;
    private boolean isSendComment = false;
    private boolean is_click = true;
    private String content;


    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;

    /**
     * Holds a CacheCommentInputContent comment draft, alongside the content string above.
     */
    private CacheCommentInputContent cacheComment;

    @ViewInject(R.id.hsv_quick)
    HorizontalScrollView mQuickLayoutHSV;

    /**
     * Static helpers that take the activity as their first argument. Each one forwards to OmasStub
     * with its own id, so none of them touches a field directly in this body.
     */
    static boolean access$000(AnswerDetailActivity activity, EditText text) {
        return OmasStub.omasBoolean(3521, new Object[]{activity, text});
    }

    static int access$102(AnswerDetailActivity activity, int i) {
        return OmasStub.omasInt(3522, new Object[]{activity, i});
    }

    static void access$200(AnswerDetailActivity activity) {
        OmasStub.omasVoid(3523, new Object[]{activity});
    }

    static boolean access$302(AnswerDetailActivity activity, boolean z) {
        return OmasStub.omasBoolean(3524, new Object[]{activity, z});
    }

    /**
     * Object results are cast to AnswerDetailBean, String or SharedBean. A null result passes the
     * cast, while a result of another type throws ClassCastException.
     */
    static AnswerDetailBean access$400(AnswerDetailActivity activity) {
        return (AnswerDetailBean) OmasStub.omasObject(3525, new Object[]{activity});
    }

    static String access$500(AnswerDetailActivity activity) {
        return (String) OmasStub.omasObject(3526, new Object[]{activity});
    }

    static AnswerDetailBean.SharedBean access$600(AnswerDetailActivity activity) {
        return (AnswerDetailBean.SharedBean) OmasStub.omasObject(3527, new Object[]{activity});
    }

    static String access$700(AnswerDetailActivity activity) {
        return (String) OmasStub.omasObject(3528, new Object[]{activity});
    }

    /**
     * 打开回答详情页面
     *
     * @param context
     * @param answer_id
     */
    public static void startAnswerDetail(Context context, String answer_id) {
        // This static entry point needs only a Context and the answer id, and both go to
        // OmasStub.omasVoid. No activity instance is involved, so it can be called before one
        // exists.
        OmasStub.omasVoid(3537, new Object[]{context, answer_id});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch and non-null after recreation, and both
        // cases reach the same call. Android throws SuperNotCalledException if onCreate never
        // reaches super, and this body makes no such call itself.
        OmasStub.omasVoid(3543, new Object[]{this, savedInstanceState});
    }

    private void loadQuickComments() {
        // None of these private setup methods calls another one directly in its body, so any order
        // among loading, view setup and header setup is decided behind OmasStub.
        OmasStub.omasVoid(3534, new Object[]{this});
    }

    private void loadData() {
        OmasStub.omasVoid(3533, new Object[]{this});
    }

    public void iniData() {
        OmasStub.omasVoid(3540, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(3532, new Object[]{this});
    }

    private void initHeaderView() {
        OmasStub.omasVoid(3531, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        // One handler serves every view that registers this activity as its listener, so the View
        // argument is the only thing that tells the clicks apart.
        OmasStub.omasVoid(3542, new Object[]{this, v});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean tells Android whether the key was consumed. This body does not call super,
        // so default key handling happens only if the forwarded code invokes it.
        return OmasStub.omasBoolean(3546, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called in this body, so the default back behaviour runs only
        // if the forwarded code triggers it.
        OmasStub.omasVoid(3541, new Object[]{this});
    }

    @Override
    protected void onResume() {
        // Like onCreate, onResume, onPause and onDestroy must reach super or Android throws
        // SuperNotCalledException. That call is left to the forwarded code.
        OmasStub.omasVoid(3548, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3547, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3544, new Object[]{this});
    }

    public void showCommentContent(CacheCommentInputContent cacheComment) {
        // This public method takes a draft for display. The private cahceCommnet and
        // showCahceCommnet also take CacheCommentInputContent, so outside callers can reach a
        // draft only through this one.
        OmasStub.omasVoid(3550, new Object[]{this, cacheComment});
    }

    public void goneLLComment() {
        OmasStub.omasVoid(3539, new Object[]{this});
    }

    private void follow() {
        OmasStub.omasVoid(3530, new Object[]{this});
    }

    public void delWorkNet() {
        OmasStub.omasVoid(3538, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // The request code what and the Response are forwarded together, so any branching on which
        // request finished happens behind this call, and the same is true for onFailed.
        OmasStub.omasVoid(3549, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(3545, new Object[]{this, what, response});
    }

    private boolean sendComment(EditText mText) {
        // This method receives the input EditText itself rather than its text, and returns a
        // boolean from OmasStub.omasBoolean to its caller.
        return OmasStub.omasBoolean(3535, new Object[]{this, mText});
    }

    private void cahceCommnet(CacheCommentInputContent cacheCommentInputContent) {
        OmasStub.omasVoid(3529, new Object[]{this, cacheCommentInputContent});
    }

    private void showCahceCommnet(CacheCommentInputContent cacheCommentInputContent) {
        OmasStub.omasVoid(3536, new Object[]{this, cacheCommentInputContent});
    }


}
