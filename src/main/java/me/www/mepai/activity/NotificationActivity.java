/*
 * Shows notifications as a paged XListView of NoticeInfo items, with a title button to clear them
 * and a comment bar that has an emoji panel and quick comments. Every method body packs this
 * activity and its arguments into an Object array and passes it, with a fixed integer key, to
 * OmasStub; the work runs behind those calls, and any result is cast from their return value. The
 * numbered NotificationActivity$ listener classes hand their callbacks to OmasStub the same way,
 * and each one keeps this activity in its this$0 field.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.NotificationAdapter;
import me.www.mepai.entity.CacheCommentInputContent;
import me.www.mepai.entity.NoticeInfo;
import me.www.mepai.notification.MsgType;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

/**
 * Implements XListView.IXListViewListener, whose callbacks here are onRefresh and onLoadMore.
 */
public class NotificationActivity extends BaseActivity implements XListView.IXListViewListener {
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    private ArrayList<NoticeInfo> list;
    private NotificationAdapter adapter;

    @ViewInject(R.id.tv_no_data)
    TextView noData;

    private int pageSize = 20;
    private int pageCount = 1;

    /**
     * Both ids start as empty strings, not null, so string methods can be called on them before
     * any notice sets them.
     */
    private String eventId = "";
    private String replayId = "";
    @ViewInject(R.id.et_input_comment)
    EditText etInputComment;
    private boolean isSendComment = false;
    private String tempContent = "";
    private static final String TAG = "NotificationActivity";
    @ViewInject(R.id.ll_event_details_comment)
    LinearLayout llComment;
    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;
    @ViewInject(R.id.btn_emoji)
    ImageView mBtnEmojiIV;

    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.tl_work_detail_quick_comments)
    LinearLayout mQuickCommentsLL;
    @ViewInject(R.id.title_right_tv)
    TextView right; // 清空
    /**
     * Three distinct comment targets, numbered 1 to 3; commentType starts at 0, which matches none
     * of them.
     */
    private static final int COMMENTTYPE_WORK = 1;
    private static final int COMMENTTYPE_ANSWER = 2;
    private static final int COMMENTTYPE_ARTICLE = 3;

    private int commentType = 0;

    /**
     * Static accessors: access$300, access$400 and access$500 take the same NoticeInfo and MsgType
     * pair as the three startComment methods, and access$600 takes the same EditText as
     * sendComment; each is forwarded under its own key.
     */
    static void access$000(NotificationActivity activity) {
        OmasStub.omasVoid(2421, new Object[]{activity});
    }

    /**
     * Takes no instance and casts the OmasStub result to String, so a non-null result of another
     * type fails here with ClassCastException.
     */
    static String access$100() {
        return (String) OmasStub.omasObject(2422, new Object[0]);
    }

    /**
     * Returns a raw ArrayList cast from the OmasStub result, so callers get no check on the
     * element type.
     */
    static ArrayList access$200(NotificationActivity activity) {
        return (ArrayList) OmasStub.omasObject(2423, new Object[]{activity});
    }

    static void access$300(NotificationActivity activity, NoticeInfo info, MsgType type) {
        OmasStub.omasVoid(2424, new Object[]{activity, info, type});
    }

    static void access$400(NotificationActivity activity, NoticeInfo info, MsgType type) {
        OmasStub.omasVoid(2425, new Object[]{activity, info, type});
    }

    static void access$500(NotificationActivity activity, NoticeInfo info, MsgType type) {
        OmasStub.omasVoid(2426, new Object[]{activity, info, type});
    }

    static boolean access$600(NotificationActivity activity, EditText text) {
        return OmasStub.omasBoolean(2427, new Object[]{activity, text});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch and holds the saved state after the
        // activity is recreated.
        OmasStub.omasVoid(2444, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(2432, new Object[]{this});
    }

    private void getData() {
        OmasStub.omasVoid(2429, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(2430, new Object[]{this});
    }

    private void initEvent() {
        OmasStub.omasVoid(2431, new Object[]{this});
    }

    /**
     * xUtils calls this on taps of the left_iv view once event injection has run.
     */
    @OnClick(R.id.left_iv)
    public void back(View v) {
        OmasStub.omasVoid(2439, new Object[]{this, v});
    }

    @OnClick(R.id.title_right_tv)
    public void clear(View v) {
        OmasStub.omasVoid(2440, new Object[]{this, v});
    }

    /**
     * 清空未读消息
     */
    private void clearNotification() {
        OmasStub.omasVoid(2428, new Object[]{this});
    }

    private void loadQuickComments() {
        OmasStub.omasVoid(2433, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // what is the request code given when the NoHttp request was queued, so one handler can
        // tell the responses apart; response arrives with no type argument.
        OmasStub.omasVoid(2450, new Object[]{this, what, response});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(2447, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(2449, new Object[]{this});
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(2448, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(2446, new Object[]{this});
    }

    /**
     * 启动对作品的评论界面
     */
    private void startCommentWork(NoticeInfo noticeInfo, MsgType type) {
        OmasStub.omasVoid(2438, new Object[]{this, noticeInfo, type});
    }

    /**
     * 启动对答案的评论界面
     */
    private void startCommentAnswer(NoticeInfo noticeInfo, MsgType type) {
        OmasStub.omasVoid(2436, new Object[]{this, noticeInfo, type});
    }

    /**
     * 启动对文章的评论界面
     */
    private void startCommentArticle(NoticeInfo noticeInfo, MsgType type) {
        OmasStub.omasVoid(2437, new Object[]{this, noticeInfo, type});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true return marks the key event as consumed, so the superclass handling for that key
        // is skipped.
        return OmasStub.omasBoolean(2445, new Object[]{this, keyCode, event});
    }

    /**
     * 初始化评论框
     */
    public void initComment() {
        OmasStub.omasVoid(2442, new Object[]{this});
    }

    /**
     * 发送评论
     */
    private boolean sendComment(EditText view) {
        // The boolean result comes straight from OmasStub.omasBoolean.
        return OmasStub.omasBoolean(2434, new Object[]{this, view});
    }

    /**
     * 显示缓存的评论内容
     */
    private void showCahceCommnet(CacheCommentInputContent cache) {
        OmasStub.omasVoid(2435, new Object[]{this, cache});
    }

    public boolean goneLLComment() {
        return OmasStub.omasBoolean(2441, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2443, new Object[]{this});
    }

    /**
     * Public entry point taking a message id string, passed as is with this activity to OmasStub.
     */
    public void updataMsgRead(String msgId) {
        OmasStub.omasVoid(2451, new Object[]{this, msgId});
    }

}
