/*
 * Shows a paged list of notifications in which the user was mentioned, and lets the user reply to
 * a chosen item from an inline comment box. getData requests page pageCount from
 * "/v1/notification/at" under request code 103001, and onSucceed appends the results to list.
 * showLLComment stores the chosen row in msgIndex, and sendComment, goneLLComment and the 105003
 * reply handler all read list at that index. Text that is typed but not sent is cached under
 * "cache_work_comment" when the box closes, restored when it reopens, and cleared after a
 * successful reply.
 */
package me.www.mepai.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.adapter.MyCommentsAdapter;
import me.www.mepai.entity.CacheCommentInputContent;
import me.www.mepai.entity.NoticeInfo;
import me.www.mepai.entity.QuickCommentBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.notification.MsgType;
import me.www.mepai.util.CommentHandlerUtil;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

/**
 * 提醒我的（评论中的作品）
 */
public class RemindMeWorksFragment extends BaseFragment implements XListView.IXListViewListener {

    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    private MyCommentsAdapter adapter;
    private ArrayList<NoticeInfo> list;
    /**
     * Each request asks for 20 items, and onSucceed compares the returned count against this value
     * to decide whether more pages exist.
     */
    private int pageSize = 20;
    /**
     * Next page to request, counted from 1. onRefresh resets it to 1, and onSucceed advances it
     * only after a full page arrives.
     */
    private int pageCount = 1;
    /**
     * Shared instance handed out by getInstance. sendComment registers it as the callback for its
     * post, and fragmentFinish clears it.
     */
    private static RemindMeWorksFragment fragment;
    private View fragmentView;
    @ViewInject(R.id.ll_home_comment)
    LinearLayout llComment;
    @ViewInject(R.id.et_input_comment)
    EditText etComment;
    /**
     * sendComment sets this just before calling goneLLComment, so the text that was just sent is
     * not cached as a draft. goneLLComment resets it to false afterwards.
     */
    private boolean isSendComment = false;
    @ViewInject(R.id.tv_no_data)
    TextView noData;
    /**
     * Holds "回复@nickname " when replying to another user, or "" for a mention in a work's own
     * content. It is shown as the hint and is prepended to the text when the comment is sent.
     */
    private String tempContent;
    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;
    private final static String TAG = RemindMeWorksFragment.class.getSimpleName();
    @ViewInject(R.id.tl_msg_quick_comments)
    LinearLayout mQuickCommentsLL;

    /**
     * Creates the instance lazily and returns that same object until fragmentFinish sets it to
     * null.
     */
    public static RemindMeWorksFragment getInstance() {
        if (fragment == null)
            fragment = new RemindMeWorksFragment();
        return fragment;
    }

    /**
     * 缓存用户输入的评论
     */
    private void cahceCommnet(String eventId, String content, String replayId, String hint_again) {
        // Stores the draft under the fixed key "cache_work_comment". showCahceCommnet reads under
        // the same key, and a successful reply clears it by works id.
        CacheCommentInputContent cacheContent = new CacheCommentInputContent(eventId, content, hint_again, replayId);
        SharedSaveUtils.getInstance(getContext()).saveCommentData("cache_work_comment", cacheContent);
    }

    private void getData() {
        // The page number and page size are sent as strings. The response comes back to onSucceed
        // under code 103001 because this fragment is the callback.
        ClientRes res = new ClientRes();
        res.page = pageCount + "";
        res.per_num = pageSize + "";
        PostServer.getInstance(getContext()).netGet(103001, res, "/v1/notification/at", this);
    }

    private void initView() {
        initComment();
        list = new ArrayList<NoticeInfo>();
        lv.setPullRefreshEnable(true);
        // Load-more stays off until onSucceed sees a full page.
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
    }


    /*加载快捷评论*/
    private void loadQuickComments() {
        // Removes any existing chips first, so calling this again does not add duplicates.
        mQuickCommentsLL.removeAllViews();
        List<QuickCommentBean> systemServiceContent = SharedSaveUtils.getInstance(getContext()).loadSaveQuickComment();
        if (Tools.NotNull(systemServiceContent)) {
            for (QuickCommentBean s : systemServiceContent) {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(10, 0, 10, 0);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.shape_corner_quick_comment);
                textView.setTextSize(15);
                textView.setMaxLines(1);
                textView.setTextColor(getResources().getColor(R.color.color_66));
                textView.setPadding(26, 0, 26, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // The chip shows the text converted so that emoji codes render, while the raw
                // s.content is what gets sent.
                textView.setText(Tools.convertNormalStringToSpannableString(getContext(), s.content));
                String content = s.content;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                        点击快捷评论直接发送对应的评论
                        etComment.setText(content);
                        sendComment(etComment);
                    }
                });
                mQuickCommentsLL.addView(textView);
            }
        }
    }

    private int msgIndex;

    /**
     * @param position 选择回复的位置
     * @return 显示评论框时返回true，关闭评论框时返回false
     */
    public boolean showLLComment(int position) {
        // msgIndex is updated even when this call ends up closing the box.
        this.msgIndex = position;
        if (llComment != null && llComment.getVisibility() == View.GONE) {
            llComment.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            etComment.setText("");
            // A mention inside a work's content is answered as a plain comment with no prefix. Any
            // other type is answered as a reply, e.g. nickname "Tom" gives the hint "回复@Tom ".
            if (list.get(msgIndex).type == MsgType.MsgTypeWorksContentAt.value()) {
                tempContent = "";
            } else {
                tempContent = "回复@" + list.get(msgIndex).nickname + " ";
            }
            etComment.setHint(tempContent);
            etComment.setSelection(etComment.getText().length());
            Tools.setKeyShow(getContext(), etComment);
            // Restores any cached draft for this work. Plain comments look it up with an empty
            // reply id, and replies use the row's reply id.
            if (list.get(msgIndex).type == MsgType.MsgTypeWorksContentAt.value()) {
                showCahceCommnet(list.get(msgIndex).works_id, "");
            } else {
                showCahceCommnet(list.get(msgIndex).works_id, list.get(msgIndex).reply);
            }
            return true;
        } else {
            goneLLComment();
            return false;
        }
    }

    /**
     * @return 评论框未显示时返回true，关闭评论框后返回false
     */
    public boolean goneLLComment() {
        if (llComment == null) {
            return true;
        }
        if (llComment.getVisibility() == View.GONE) {
            return true;
        }
        // A draft is cached only when the box is closed without sending and the input is not
        // empty.
        if (!isSendComment) {
            if (!Tools.isEmpty(etComment.getText().toString())) {
                /**
                 * 没有发送评论的话，缓存数据
                 */
                if (list.get(msgIndex).type == MsgType.MsgTypeWorksContentAt.value()) {
                    cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), null, tempContent);
                } else {
                    cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), list.get(msgIndex).reply, tempContent);
                }
            }
        }
        // Resets the flag so the next close that does not send caches its text again.
        isSendComment = false;
        etComment.clearFocus();
        etComment.setText("");
        etComment.setHint("");
        Tools.setKeyGone(getContext(), etComment);
        emojiView.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        return false;
    }

    /**
     * 显示缓存数据
     */
    private void showCahceCommnet(String eventId, String replayId) {
        // Builds the lookup object (work id, reply id and hint) that SharedSaveUtils matches
        // against the saved draft.
        CacheCommentInputContent content = new CacheCommentInputContent();
        content.eventId = eventId;
        content.replayId = replayId;
        if (list.get(msgIndex).type == MsgType.MsgTypeWorksContentAt.value()) {
            content.hintContent = "";
        } else {
            content.hintContent = tempContent;
        }
        CacheCommentInputContent commnetCacheData = SharedSaveUtils.getInstance(getContext()).getCommnetCacheData("cache_work_comment", content);
        // When no cached entry is returned, the lookup object's own hint and content are applied
        // to the input instead.
        if (!Tools.NotNull(commnetCacheData)) {
            etComment.setHint(content.hintContent);
            etComment.setText(Tools.convertNormalStringToSpannableString(getContext(), content.content));
            etComment.setSelection(content.content.length());
            return;
        }
        Tools.setTxtClickEmojiContent(etComment, commnetCacheData.content);
        etComment.setHint(commnetCacheData.hintContent);
        // Restores the cached text as a spannable so emoji codes render as images, and places the
        // caret at the end.
        SpannableString spannableString = Tools.convertNormalStringToSpannableString(getContext(), commnetCacheData.content);
        etComment.setText(spannableString);
        etComment.setSelection(commnetCacheData.content.length());
    }

    public void initComment() {
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Tools.isEmpty(s.toString())) {
                    // This only shows a warning once Tools.getWordCount passes 280. The text is
                    // not cut; sendComment is what refuses to send it.
                    if (Tools.getWordCount(s.toString()) > 280) {
                        ToastUtil.showToast(getContext(), "评论超长");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns sendComment's result for the IME send action: true after a failed check
                // keeps the keyboard open, and false after a send.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    return sendComment(etComment);
                }
                return false;
            }
        });
        emojiView.setEventListener(new EmojiView.EventListener() {
            @Override
            public void onEmojiSelected(String pEmojiName) {
                // Resolves the mipmap named "emoji_" plus the emoji name. If no such resource
                // exists, decoding gives null and nothing is appended.
                Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("emoji_" + pEmojiName, "mipmap", getContext().getPackageName()));
                if (null != bitmapOrg) {
                    int width = bitmapOrg.getWidth();
                    int height = bitmapOrg.getHeight();
                    // Target size of the inserted emoji bitmap, in pixels.
                    int newWidth = 48;
                    int newHeight = 48;
                    float scaleWidth = ((float) newWidth) / height;
                    float scaleHeight = ((float) newHeight) / width;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix, true);
                    ImageSpan imageSpan = new ImageSpan(getContext(), resizedBitmap);
                    String emojiValue = MPApplication.getInstance().getEmojiValue(pEmojiName);
                    SpannableString spannableString = new SpannableString(emojiValue);

                    // The image span covers from the first '[' through the first ']' inclusive, so
                    // for a code like "[smile]" it spans 0 to 7. The image is displayed while the
                    // text keeps the code that gets sent.
                    spannableString.setSpan(imageSpan, emojiValue.indexOf('['), emojiValue.indexOf(']') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etComment.append(spannableString);
                }
            }

        });
        fragmentView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //表情弹窗开关
                if (emojiView.getVisibility() == View.GONE) {
                    // Opening the emoji panel hides the keyboard. Closing the panel does not bring
                    // the keyboard back.
                    emojiView.setVisibility(View.VISIBLE);
                    Tools.setKeyGone(getContext(), etComment);
                } else {
                    emojiView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Checks run in this order: empty input, more than 280 words, no logged-in user. Each failure
     * returns true without posting anything.
     */
    private boolean sendComment(EditText etComment) {
        if (Tools.isEmpty(etComment.getText().toString())) {
            ToastUtil.showToast(getContext(), "您没有任何输入");
            return true;
        }
        if (Tools.getWordCount(etComment.getText().toString()) > 280) {
            ToastUtil.showToast(getContext(), "评论超长");
            return true;  //返回T就不会收起键盘
        }
        // With no user object the login state is reset and nothing is sent.
        if (MPApplication.getInstance().getUser_2() == null) {
            Tools.resetLoginInfo(getContext());
            return true;
        }
//        发表评论
        ClientRes res = new ClientRes();
        res.works_id = list.get(msgIndex).works_id;
        // Plain comments send reply "0". Replies prepend the prefix, e.g. "回复@Tom " plus "nice"
        // sends "回复@Tom nice" with the row's reply id.
        if (list.get(msgIndex).type == MsgType.MsgTypeWorksContentAt.value()) {//作品下评论
            res.content = etComment.getText().toString();
            res.reply = "0";
        } else { //回复评论
            res.content = tempContent + etComment.getText().toString();
            res.reply = list.get(msgIndex).reply;
        }
        // The post is asynchronous and its result arrives in onSucceed as 105003. The box is
        // closed right away without waiting for it.
        PostServer.getInstance(getContext()).netPost(105003, res, "/v1/works/comment", fragment);
        // Must be set before goneLLComment so the sent text is not cached as a draft.
        isSendComment = true;
        goneLLComment();
        return false;
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        // Any exception during parsing or handling is only printed. The refresh indicators are
        // stopped before parsing, so they stop even if parsing fails.
        try {
            switch (what) {
                case 103001:
                    lv.stopRefresh();
                    lv.stopLoadMore();
                    ClientReq<List<NoticeInfo>> connectInfoClientReq = (ClientReq<List<NoticeInfo>>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<NoticeInfo>>>() {
                    }.getType());
                    // "100001" means success. "100002" shows the message and resets the login. Any
                    // other code shows the server message.
                    if (connectInfoClientReq.code.equals("100001")) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Page 1 replaces the list (refresh), and later pages are appended.
                        if (pageCount == 1) {
                            list.clear();
                        }
                        // A full page means more may follow: 20 items on page 1 moves pageCount to
                        // 2 and enables load-more. With 7 items, pageCount stays put and load-more
                        // turns off.
                        if (connectInfoClientReq.data.size() >= pageSize) {
                            pageCount++;
                            lv.setPullLoadEnable(true);
                        } else {
                            lv.setPullLoadEnable(false);
                        }
                        list.addAll(connectInfoClientReq.data);
                        if (list.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            // The adapter is created once around this same list, so later changes
                            // only need notifyDataSetChanged.
                            if (adapter == null) {
                                adapter = new MyCommentsAdapter(this, list);
                                lv.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (connectInfoClientReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), connectInfoClientReq.message);
                        Tools.resetLoginInfo(getContext());
                    } else {//失败
                        if (Tools.NotNull(list)) {
                            if (list.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.GONE);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.showToast(getContext(), connectInfoClientReq.message);
                    }
                    break;
                case 105003:
                    ClientReq connectInfoReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (connectInfoReq.code.equals("100001")) {
                        ToastUtil.showToast(getContext(), "回复成功!");
                        /*回复成功，清空之前的缓存*/
                        SharedSaveUtils.getInstance(getContext()).resetCommentCacheData("cache_work_comment", list.get(msgIndex).works_id);
                    } else if (connectInfoReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), connectInfoReq.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        // Any other result code is handed to CommentHandlerUtil to report.
                        CommentHandlerUtil.handleResponse(getContext(), connectInfoReq.code, connectInfoReq.message, true);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void fragmentFinish() {
        // After this, the next getInstance call builds a new fragment.
        fragment = null;
    }


    @Override
    public void initFragmentView(View view) {
        // Injection and fragmentView must be in place before initView, because initComment
        // attaches listeners to injected views and to fragmentView.
        ViewUtils.inject(this, view);
        fragmentView = view;
        initView();
        getData();
        loadQuickComments();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_remind_works;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes onSucceed clear the list before adding the new results.
        pageCount = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Requests the pageCount that onSucceed already advanced after the last full page.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
