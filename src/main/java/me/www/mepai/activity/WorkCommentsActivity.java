/*
 * Comment screen whose state is a paged XListView, a comment input with an emoji panel, and a
 * horizontal row of quick-comment views. xUtils injects the views and binds the click handler.
 * NoHttp reports requests through onStart and onSucceed, and XListView pull and load-more gestures
 * arrive at onRefresh and onLoadMore. Companion listener and type-token classes reach instance
 * state only through the static accessors. Each body, lifecycle overrides included, passes the
 * instance and its arguments to OmasStub with a fixed index, so the behaviour lives there.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.EventDetailsCommentAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

/**
 * Implementing IXListViewListener is what lets the list's refresh and load-more gestures call
 * onRefresh and onLoadMore.
 */
public class WorkCommentsActivity extends BaseActivity implements XListView.IXListViewListener {
    private static final String TAG = "WorkCommentsActivity";
    /**
     * Fields marked ViewInject stay null until xUtils injects them from the layout, so nothing may
     * touch them before that.
     */
    @ViewInject(R.id.comment_page_title)
    TextView pageTitleTv;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lvComments;
    @ViewInject(R.id.ll_event_details_comment)
    LinearLayout llComment;
    @ViewInject(R.id.et_input_comment)
    EditText etInputComment;
    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;
    @ViewInject(R.id.tl_workcomments_quick_comments)
    LinearLayout mQuickCommentsLL;
    @ViewInject(R.id.tv_no_data)
    TextView noData;
    @ViewInject(R.id.hsv_quick)
    HorizontalScrollView mQuickLayoutHSV;
    private String eventId;
    private Event sourceWorkData;
    /**
     * Paging state starts at ten items per page with the counter at 1.
     */
    private int commentPageSize = 10;
    private int commentPageCount = 1;
    private EventDetailsCommentAdapter commentAdapter;
    /**
     * Both flags start false; they are the only boolean fields, matching the boolean accessors
     * access$302, access$400 and access$402.
     */
    private boolean isSendComment = false;
    private boolean isReplyComment = false;
    /**
     * Starts at 0, so before anything sets it, it points at the first row.
     */
    private int itemPosition = 0;
    private String msgId;
    private List<Event.EventCommentBean> commentData;

    private String tempContent;
    /**
     * Public string constants whose values equal their names.
     */
    public final static String CONTENT = "CONTENT";
    public final static String INDEX = "INDEX";

    /**
     * Starts as an empty string rather than null, so string calls on it are valid from the start.
     */
    private String notifyContent = "";

    // Accessors used by the companion classes; every body is dispatched through the protection stub.
    static String access$000(WorkCommentsActivity activity) {
        return (String) OmasStub.omasObject(2800, new Object[]{activity});
    }

    /**
     * Accessors whose names end in 02 take a value and return a value of the same type; the others
     * only read.
     */
    static String access$002(WorkCommentsActivity activity, String value) {
        return (String) OmasStub.omasObject(2801, new Object[]{activity, value});
    }

    static List access$100(WorkCommentsActivity activity) {
        return (List) OmasStub.omasObject(2802, new Object[]{activity});
    }

    static String access$200(WorkCommentsActivity activity) {
        return (String) OmasStub.omasObject(2803, new Object[]{activity});
    }

    static String access$202(WorkCommentsActivity activity, String value) {
        return (String) OmasStub.omasObject(2804, new Object[]{activity, value});
    }

    static boolean access$302(WorkCommentsActivity activity, boolean value) {
        return OmasStub.omasBoolean(2805, new Object[]{activity, value});
    }

    static boolean access$400(WorkCommentsActivity activity) {
        return OmasStub.omasBoolean(2806, new Object[]{activity});
    }

    static boolean access$402(WorkCommentsActivity activity, boolean value) {
        return OmasStub.omasBoolean(2807, new Object[]{activity, value});
    }

    static String access$500(WorkCommentsActivity activity) {
        return (String) OmasStub.omasObject(2808, new Object[]{activity});
    }

    /**
     * Takes two strings, the same parameter shape as the private showCahceCommnet further down.
     */
    static void access$600(WorkCommentsActivity activity, String first, String second) {
        OmasStub.omasVoid(2809, new Object[]{activity, first, second});
    }

    /**
     * Takes an EditText and returns a boolean, the same signature as the private sendComment.
     */
    static boolean access$700(WorkCommentsActivity activity, EditText text) {
        return OmasStub.omasBoolean(2810, new Object[]{activity, text});
    }

    /**
     * The three static launchers all take a caller Activity and a request code, and add an id, an
     * id with an int message id, or a whole Event.
     */
    public static void startWorkCommentsActivityForResult(Activity activity, int requestCode, String id) {
        OmasStub.omasVoid(2815, new Object[]{activity, requestCode, id});
    }

    public static void startWorkCommentsActivityForResult(Activity activity, int requestCode, String id, int messageId) {
        OmasStub.omasVoid(2816, new Object[]{activity, requestCode, id, messageId});
    }

    public static void startWorkCommentsActivityForResult(Activity activity, int requestCode, Event info) {
        OmasStub.omasVoid(2817, new Object[]{activity, requestCode, info});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2824, new Object[]{this, savedInstanceState});
    }


    @Override
    public void onStart(int what) {
        OmasStub.omasVoid(2831, new Object[]{this, what});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2832, new Object[]{this, what, response});
    }

    public void initComment() {
        OmasStub.omasVoid(2820, new Object[]{this});
    }

    public void goneLLComment() {
        OmasStub.omasVoid(2819, new Object[]{this});
    }

    public void getCommentData() {
        OmasStub.omasVoid(2818, new Object[]{this});
    }


    /**
     * Takes the input field itself and returns a boolean result to its caller.
     */
    private boolean sendComment(EditText view) {
        return OmasStub.omasBoolean(2813, new Object[]{this, view});
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(2829, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(2827, new Object[]{this});
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(2826, new Object[]{this, keyCode, event});
    }

    private void finishForResult() {
        OmasStub.omasVoid(2811, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(2821, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2822, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(2825, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(2828, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(2830, new Object[]{this});
    }

    private void loadQuickComments() {
        OmasStub.omasVoid(2812, new Object[]{this});
    }

    private void showCahceCommnet(String userId, String orderId) {
        OmasStub.omasVoid(2814, new Object[]{this, userId, orderId});
    }

    /**
     * One handler bound by xUtils to three view ids; the id of the passed view tells which one was
     * tapped.
     */
    @OnClick({R.id.bt_event_details_comment, R.id.iv_head, R.id.btn_emoji_openggle})
    public void onClick(View view) {
        OmasStub.omasVoid(2823, new Object[]{this, view});
    }

}
