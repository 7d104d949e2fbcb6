/*
 * Shows a paged list of comment notifications fetched from the server and lets the user reply to
 * one item through a comment overlay with emoji and quick-comment shortcuts. Setup injects the
 * views, builds the quick-comment chips, wires the list and input, then requests page 1. onSucceed
 * and onFailed route each response by request code: 103102 for the list and 119006 for a posted
 * reply. showLLComment selects an item by setting msgIndex and tempContent, which sendComment,
 * goneLLComment and the reply response then read. Unsent text is cached under
 * "cache_answer_comment" when the overlay closes, restored when it reopens, and cleared after a
 * successful post.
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
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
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
import me.www.mepai.util.CommentHandlerUtil;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

/**
 * 问答评论回复
 */
public class MyAnswerCommentsFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * Pull-to-refresh is always on; pull-to-load is switched on only after a full page arrives.
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    private MyCommentsAdapter adapter;
    /**
     * 通知列表数据
     */
    private ArrayList<NoticeInfo> list;
    /**
     * Shared instance returned by getInstance; only fragmentFinish clears it.
     */
    private static MyAnswerCommentsFragment fragment;

    @ViewInject(R.id.tv_no_data)
    TextView noData;
    private View rootView;
    /**
     * Sent as per_num, and also the threshold that decides whether another page may exist.
     */
    private int pageSize = 20;
    /**
     * Next page to request: reset to 1 on refresh and advanced only when a full page is received.
     */
    private int pageCount = 1;
    /*评论浮层*/
    @ViewInject(R.id.ll_home_comment)
    LinearLayout llComment;
    @ViewInject(R.id.et_input_comment)
    EditText etComment;
    /*是否发送评论*/
    private boolean isSendComment = false;
    /*当前选择的帖子或评论的提示内容*/
    private String tempContent;
    /*当前点击的帖子index*/
    private int msgIndex;
    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;
    @ViewInject(R.id.tl_msg_quick_comments)
    LinearLayout mQuickCommentsLL;

    /**
     * Creates the fragment lazily and keeps returning that same object until fragmentFinish resets
     * it.
     */
    public static MyAnswerCommentsFragment getInstance() {
        if (fragment == null) {
            fragment = new MyAnswerCommentsFragment();
        }
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_remind_works;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initFragmentView(View view) {
        // Injection has to run first, because every later step uses the annotated views; rootView
        // is kept for the emoji button lookup in initComment.
        ViewUtils.inject(this, view);
        rootView = view;
        /*加载快捷评论*/
        loadQuickComments();
        initView();
        getData();

    }

    /**
     * 加载本地保存的快捷评论
     */
    private void loadQuickComments() {
        // Clearing first keeps repeated loads from duplicating chips.
        mQuickCommentsLL.removeAllViews();
        List<QuickCommentBean> quicks = SharedSaveUtils.getInstance(getContext()).loadSaveQuickComment();
        if (Tools.NotNull(quicks)) {
            for (QuickCommentBean quick : quicks) {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(10, 0, 10, 0);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.shape_corner_quick_comment);
                textView.setTextSize(15);
                textView.setMaxLines(1);
                textView.setTextColor(getResources().getColor(R.color.color_66));
                textView.setPadding(26, 0, 26, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setText(Tools.convertNormalStringToSpannableString(getContext(), quick.content));
                // Copied to a final local so the click listener can capture it.
                final String content = quick.content;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A chip fills the input and sends at once, replying to whichever item
                        // msgIndex currently points at.
                        etComment.setText(content);
                        sendComment(etComment);
                    }
                });
                mQuickCommentsLL.addView(textView);
            }
        }
    }

    /**
     * @param et 评论输入框
     * @return 未登录时返回false，其余情况返回true
     */
    private boolean sendComment(EditText et) {
        // The return value serves as the "handled" result of the editor action, so only a
        // logged-out user, after the login reset, gets false.
        if (Tools.isEmpty(et.getText().toString())) {
            ToastUtil.showToast(getContext(), "您没有任何输入");
            return true;
        }
        /*验证评论的字数不能大于最大限制*/
        int wordCount = Tools.getWordCount(et.getText().toString());
        // The limit uses Tools.getWordCount, so a count of 281 shows a toast and nothing is
        // posted.
        if (wordCount > 280) {
            ToastUtil.showToast(getContext(), "评论超长");
            return true;
        }
        /*检测用户登录状态*/
        if (MPApplication.getInstance().getUser_2() == null) {
            Tools.resetLoginInfo(getContext());
            return false;
        }

        /*帖子id*/
        String questionId = list.get(msgIndex).works_id;
        if (!Tools.isEmpty(questionId)) {
            // Set before goneLLComment runs below, so the text being sent is not cached as a
            // draft.
            isSendComment = true;
            ClientRes clientRes = new ClientRes();
            /*拼接提示内容与输入内容*/
            clientRes.content = tempContent + et.getText().toString();
            clientRes.reply = list.get(msgIndex).reply;
            clientRes.answer_id = list.get(msgIndex).works_id;
            // The code 119006 is what routes this request's result in onSucceed and onFailed.
            PostServer.getInstance(getContext()).netPost(119006, clientRes, "/v1/answer/comment/create", this);
            // The overlay closes without waiting for the server; the draft cache is removed only
            // by a success response.
            goneLLComment();
            /*评论发布后，网络请求成功后，要清除缓存信息*/
            return true;
        } else {
            ToastUtil.showToast(getContext(), "帖子id获取失败");
            return true;
        }
    }

    /**
     * 初始化widget
     */
    private void initView() {
        initComment();
        list = new ArrayList<>();
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
        // Any change in scroll state closes the overlay, which caches unsent text first.
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                /*滑动ListView的时候，如果评论布局存在，那么干掉它*/
                goneLLComment();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * @param msgIndex 信息index
     * @return true显示 false 不显示
     */
    public boolean showLLComment(int msgIndex) {
        // msgIndex is stored before the visibility check, so the closing branch also caches
        // against the index just passed in.
        this.msgIndex = msgIndex;
        if (llComment != null && llComment.getVisibility() == View.GONE) {
            llComment.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            // The prefix goes into the hint, not the text, so the input holds only what the user
            // types.
            tempContent = "回复@" + list.get(msgIndex).nickname + " ";
            etComment.setText("");
            etComment.setHint(tempContent);
            etComment.setSelection(etComment.getText().length());
            Tools.setKeyShow(getContext(), etComment);
            /*显示缓存数据*/
            showCahceCommnet(list.get(msgIndex).works_id, list.get(msgIndex).reply);
            return true;
        } else {
            /*评论浮层已显示时关闭它*/
            goneLLComment();
            return false;
        }
    }

    /**
     * Returns true when there is nothing to hide (no view, or already gone) and false after
     * hiding.
     */
    public boolean goneLLComment() {
        if (llComment == null) {
            return true;
        }
        if (llComment.getVisibility() == View.GONE) {
            return true;
        }
        // Caches only non-empty text that is not currently being sent.
        if (!isSendComment && !Tools.isEmpty(etComment.getText().toString())) {
            /*未发送时缓存当前输入内容*/
            cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(),
                    list.get(msgIndex).reply, tempContent);
        }
        // Resets the input, hides the keyboard and emoji panel, then hides the overlay.
        etComment.clearFocus();
        etComment.setText("");
        etComment.setHint("");
        Tools.setKeyGone(getContext(), etComment);
        emojiView.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        return false;
    }

    /**
     * 缓存最新的输入内容
     *
     * @param hintContent
     * @param content
     */
    private void cahceCommnet(String eventId, String content, String replayId, String hintContent) {
        // The constructor takes hintContent before replayId, which is not the order of this
        // method's parameters.
        CacheCommentInputContent cacheCommentInputContent = new CacheCommentInputContent(eventId, content, hintContent, replayId);
        SharedSaveUtils.getInstance(getContext()).saveCommentData("cache_answer_comment", cacheCommentInputContent);
    }

    /**
     * 显示缓存数据
     *
     * @param eventId
     * @param replayId
     */
    private void showCahceCommnet(String eventId, String replayId) {
        // Lookup object: it carries the item ids and the current prefix, and its content is left
        // unset.
        CacheCommentInputContent content = new CacheCommentInputContent();
        content.eventId = eventId;
        content.hintContent = tempContent;
        content.replayId = replayId;
        CacheCommentInputContent quest = SharedSaveUtils.getInstance(getContext()).getCommnetCacheData("cache_answer_comment", content);
        // On a hit, the draft is restored with emoji spans and its stored hint, and the cursor
        // goes to the end.
        if (Tools.NotNull(quest)) {
            Tools.setTxtClickEmojiContent(etComment, quest.content);
            etComment.setHint(quest.hintContent);
            etComment.setText(Tools.convertNormalStringToSpannableString(getContext(), quest.content));
            etComment.setSelection(quest.content.length());
        } else {
            // On a miss, the current prefix becomes the hint.
            etComment.setHint(content.hintContent);
            etComment.setText(Tools.convertNormalStringToSpannableString(getContext(), content.content));
            etComment.setSelection(content.content.length());
        }
    }

    public void initComment() {
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int wordCount;
                /*输入超过最大字数时提示*/
                if (!Tools.isEmpty(s.toString())) {
                    wordCount = Tools.getWordCount(s.toString());
                    if (wordCount > 280) {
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
                // Only the IME send action is handled here; other actions return false and fall
                // through to default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    return sendComment(etComment);
                }
                return false;
            }
        });

        /*监听自定义的表情输出回调*/
        emojiView.setEventListener(new EmojiView.EventListener() {
            @Override
            public void onEmojiSelected(String emojiName) {
                // The drawable is looked up by the name "emoji_" + emojiName in mipmap. A null
                // bitmap leaves the input unchanged.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("emoji_" + emojiName, "mipmap", getContext().getPackageName()));
                if (bitmap != null) {
                    int rawHeight = bitmap.getHeight();
                    int rawWidth = bitmap.getWidth();
                    // Emoji bitmaps are scaled to 48×48 px; for example a 96×96 source gives scale
                    // factors of 0.5 and 0.5.
                    int newHeight = 48;
                    int newWidth = 48;
                    // 计算缩放因子
                    float heightScale = ((float) newHeight) / rawHeight;
                    float widthScale = ((float) newWidth) / rawWidth;
                    // 新建立矩阵
                    Matrix matrix = new Matrix();
                    matrix.postScale(heightScale, widthScale);
                    // 对图片进行缩放
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeight, matrix, true);
                    ImageSpan imgSpan = new ImageSpan(getContext(), newBitmap);
                    SpannableString spanString = new SpannableString(MPApplication.getInstance().getEmojiValue(emojiName));
                    // The image span covers the first '[' through the first ']' of the emoji
                    // value; for a value "[ab]" that is indexes 0 to 4.
                    spanString.setSpan(imgSpan, MPApplication.getInstance().getEmojiValue(emojiName).indexOf('['), MPApplication.getInstance().getEmojiValue(emojiName).indexOf(']') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etComment.append(spanString);
                }
            }
        });

        /*表情开关的点击事件*/
        rootView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the emoji panel hides the soft keyboard; closing it leaves the keyboard
                // alone.
                if (emojiView.getVisibility() == View.GONE) {
                    emojiView.setVisibility(View.VISIBLE);
                    Tools.setKeyGone(getContext(), etComment);
                } else {
                    emojiView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSucceed clear the old list before adding the new one.
        pageCount = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Uses the pageCount that the previous full page already advanced.
        getData();
    }

    private void getData() {
        ClientRes clientRes = new ClientRes();
        clientRes.page = pageCount + "";
        clientRes.per_num = pageSize + "";
        PostServer.getInstance(getContext()).netGet(103102, clientRes, "/v1/notification/comment/question", this);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        switch (what) {
            case 103102:
                try {
                    // Both indicators stop whatever the response contains.
                    lv.stopRefresh();
                    lv.stopLoadMore();
                    // The response is parsed untyped first to read code, and parsed again as a
                    // NoticeInfo list only when the code is "100001".
                    ClientReq resData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (resData.code.equals("100001")) {
                        ClientReq<List<NoticeInfo>> listData = (ClientReq<List<NoticeInfo>>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<NoticeInfo>>>() {
                        }.getType());
                        // Empty data shows the no-data view and returns, leaving earlier pages in
                        // place.
                        if (!Tools.NotNull(listData.data)) {
                            noData.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (pageCount == 1) {
                            list.clear();
                        }
                        /*如果总List集合小于每页加载的数据那么就停止分页*/
                        if (listData.data.size() >= pageSize) {
                            pageCount++;
                            lv.setPullLoadEnable(true);
                        } else {
                            lv.setPullLoadEnable(false);
                        }
                        list.addAll(listData.data);
                        // The adapter is created once around this same list, so later addAll plus
                        // notify is enough to refresh it.
                        if (adapter == null) {
                            adapter = new MyCommentsAdapter(this, list);
                            lv.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (resData.code.equals("100002")) {
                        /*更新登录标识，重新走自动登录流程*/
                        ToastUtil.showToast(getContext(), resData.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), resData.message);
                        noData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 119006:
                try {
                    ClientReq resData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // Cleared before any branching, so later overlay closes cache drafts again.
                    isSendComment = false;
                    if (resData.code.equals("100001")) {
                        ToastUtil.showToast(getContext(), "发布成功");
                        /*清除相关的缓存*/
                        SharedSaveUtils.getInstance(getContext()).resetCommentCacheData("cache_answer_comment", list.get(msgIndex).works_id);
                    } else if (resData.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), resData.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        // Any other code is passed to CommentHandlerUtil together with the server
                        // message.
                        CommentHandlerUtil.handleResponse(getContext(), resData.code, resData.message, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // On failure the list only stops its indicators and a reply only clears the sending flag;
        // no message is shown here.
        if (what == 103102) {
            lv.stopRefresh();
            lv.stopLoadMore();
        } else if (what == 119006) {
            isSendComment = false;
        }
    }

    public void fragmentFinish() {
        // The next getInstance call will create a new fragment.
        fragment = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen closes any open overlay and caches its unsent text.
        goneLLComment();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
