/*
 * Shows a paged list of comment notifications on readings, fetched from the server, and lets the
 * user reply to one entry through a hidden input bar with emoji and quick-comment buttons.
 * initFragmentView injects the views, builds the quick-comment chips, wires the list and the
 * input, then requests page one. Requests are told apart by their code: 160012 loads the list and
 * 105013 posts a reply, and both answer in onSucceed or onFailed. showLLComment stores which entry
 * is being answered (msgIndex) and which reply id to use (original), and sendComment and
 * goneLLComment read both later. Unsent text is cached when the bar hides, restored when it
 * reopens and cleared after a successful reply.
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
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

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
import me.www.mepai.view.emoji.EmojiView.EventListener;
import me.www.mepai.view.xlistview.XListView;
import me.www.mepai.view.xlistview.XListView.IXListViewListener;

/**
 * 我的 评论
 */
public class MyArticleCommentsFragment extends BaseFragment implements IXListViewListener {
    /**
     * Shared instance handed out by getInstance; it stays until fragmentFinish clears it.
     */
    private static MyArticleCommentsFragment fragment;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    @ViewInject(R.id.ll_home_comment)
    LinearLayout llComment;
    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;
    @ViewInject(R.id.et_input_comment)
    EditText etComment;
    @ViewInject(R.id.tv_no_data)
    TextView noData;


    private MyCommentsAdapter adapter;
    private ArrayList<NoticeInfo> list;

    /**
     * Position in list of the entry being answered. showLLComment sets it, and sending, caching
     * and the post-reply cache reset all read it.
     */
    private int msgIndex;
    /**
     * Hint of the form "回复@nickname ", which is also stored with the cached draft.
     */
    private String tempContent;//回复提示内容
    /**
     * Next page to request. When it is 1, onSucceed replaces the list instead of appending to it.
     */
    private int pageCount = 1;
    private int pageSize = 20;
    /**
     * True from the moment a reply is sent until its response or failure arrives. It keeps
     * goneLLComment from caching the text that was just sent.
     */
    private boolean isSendComment = false;
    /**
     * Selects the reply id taken from the entry: reply_id when true, reply when false.
     */
    private boolean original = false;//是否是回复别人

    private View fragmentView;

    @ViewInject(R.id.tl_msg_quick_comments)
    LinearLayout mQuickCommentsLL;

    /**
     * Creates the instance on the first call; after fragmentFinish the next call builds a new one.
     */
    public static MyArticleCommentsFragment getInstance() {
        if (fragment == null) {
            fragment = new MyArticleCommentsFragment();
        }
        return fragment;

    }

    /**
     * 缓存讲堂评论内容
     *
     * @param eventId
     * @param content
     * @param replayId
     * @param hintContent
     */
    private void cahceCommnet(String eventId, String content, String replayId, String hintContent) {
        // Every draft is saved under the one key "cache_lesson_comment". The constructor takes its
        // arguments as (eventId, content, hintContent, replayId), an order that differs from this
        // method's parameters.
        CacheCommentInputContent c = new CacheCommentInputContent(eventId, content, hintContent, replayId);
        SharedSaveUtils.getInstance(getContext()).saveCommentData("cache_lesson_comment", c);
    }

    /**
     * 获取数据
     */
    private void getData() {
        ClientRes res = new ClientRes();
        // Page number and page size are sent as strings; the reply comes back to onSucceed with
        // code 160012.
        res.page = pageCount + "";
        res.per_num = pageSize + "";
        PostServer.getInstance(getContext()).netGet(160012, res, "/v5/notification/comment/reading", this);
    }

    private void initView() {
        initComment();
        list = new ArrayList<>();
        lv.setPullRefreshEnable(true);
        // Load-more starts disabled; onSucceed turns it on only after a full page arrives.
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
        lv.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state hides the input bar, and goneLLComment caches unsent
                // text first.
                goneLLComment();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }


    /**
     * 加载快捷评论
     */
    private void loadQuickComments() {
        // Old chips are removed first so repeated calls don't add duplicates.
        mQuickCommentsLL.removeAllViews();
        List<QuickCommentBean> quickCommentList = SharedSaveUtils.getInstance(getContext()).loadSaveQuickComment();
        if (Tools.NotNull(quickCommentList)) {
            for (final QuickCommentBean bean : quickCommentList) {
                TextView t = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Margins and padding are raw pixel values, not density-scaled.
                layoutParams.setMargins(10, 0, 10, 0);
                t.setLayoutParams(layoutParams);
                t.setBackgroundResource(R.drawable.shape_corner_quick_comment);
                t.setTextSize(15f);
                t.setMaxLines(1);
                t.setTextColor(getResources().getColor(R.color.color_66));
                t.setPadding(26, 0, 26, 0);
                t.setGravity(Gravity.CENTER_VERTICAL);
                t.setText(Tools.convertNormalStringToSpannableString(getContext(), bean.content));
                final String content = bean.content;
                t.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a chip replaces the input with its text and sends at once,
                        // through the same checks as typed text.
                        etComment.setText(content);
                        sendComment(etComment);
                    }
                });
                mQuickCommentsLL.addView(t);
            }
        }
    }

    /**
     * The result serves as the editor action's handled flag: it is true after a rejection or a
     * send, and false only when no user is logged in. Empty text and text over 280 words as
     * counted by Tools.getWordCount are rejected with a toast. The selected entry must have a
     * works_id or nothing is sent.
     */
    private boolean sendComment(EditText et) {
        if (Tools.isEmpty(et.getText().toString())) {
            ToastUtil.showToast(getContext(), "您没有任何输入");
            return true;
        }
        if (Tools.getWordCount(et.getText().toString()) > 280) {
            ToastUtil.showToast(getContext(), "评论超长");
            return true;
        }
        if (MPApplication.getInstance().getUser_2() == null) {
            Tools.resetLoginInfo(getContext());
            return false;
        } else {
            if (!Tools.isEmpty(list.get(msgIndex).works_id)) {
                // Set before goneLLComment runs below, so hiding the bar does not cache the text
                // being sent.
                isSendComment = true;
                ClientRes res = new ClientRes();
                res.content = et.getText().toString();
                if (original) {
                    res.reply_id = list.get(msgIndex).reply_id;
                } else {
                    res.reply_id = list.get(msgIndex).reply;
                }
                res.reading_id = list.get(msgIndex).works_id;
                PostServer.getInstance(getActivity()).netPost(105013, res, "/v5/reading/comment", this);
                // The text has already been copied into the request, so hiding the bar and
                // clearing the field is safe here.
                goneLLComment();
                return true;
            } else {
                ToastUtil.showToast(getContext(), "视频id获取失败");
            }
        }
        return true;
    }

    /**
     * 查看讲堂评论缓存内容
     */
    private void showCahceCommnet(String eventId, String replayId) {
        // The lookup key is built from the event id, the reply id and the current tempContent.
        // When a draft is found, its text is restored as emoji spans and the cursor is moved to
        // the end.
        CacheCommentInputContent cacheCommnet = new CacheCommentInputContent();
        cacheCommnet.eventId = eventId;
        cacheCommnet.hintContent = tempContent;
        cacheCommnet.replayId = replayId;
        CacheCommentInputContent cacheContent = SharedSaveUtils.getInstance(getContext()).getCommnetCacheData("cache_lesson_comment", cacheCommnet);
        if (Tools.NotNull(cacheContent)) {
            Tools.setTxtClickEmojiContent(etComment, cacheContent.content);
            etComment.setHint(cacheContent.hintContent);
            etComment.setText(Tools.convertNormalStringToSpannableString(getContext(), cacheContent.content));
            etComment.setSelection(cacheContent.content.length());
        } else {
            // With no cached draft, the field takes the hint and content of the query object
            // itself.
            etComment.setHint(cacheCommnet.hintContent);
            etComment.setText(Tools.convertNormalStringToSpannableString(getContext(), cacheCommnet.content));
            etComment.setSelection(cacheCommnet.content.length());
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_comments;
    }

    /**
     * Returns true when there is nothing to hide, either because the views are not injected or
     * because the bar is already gone, and false after hiding it. Before the field is cleared,
     * non-empty text that was not just sent is cached under the entry's works id. For
     * MsgTypeAnswerAt entries the reply id is empty; other entries follow original.
     */
    public boolean goneLLComment() {
        if (llComment == null) {
            return true;
        }
        if (llComment.getVisibility() == View.GONE) {
            return true;
        } else {
            if (!isSendComment && !Tools.isEmpty(etComment.getText().toString())) {
                if (list.get(msgIndex).type == MsgType.MsgTypeAnswerAt.value()) {
                    cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), "", tempContent);
                } else {
                    if (original) {
                        cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), list.get(msgIndex).reply_id, tempContent);
                    } else {
                        cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), list.get(msgIndex).reply, tempContent);
                    }
                }
            }
            // Clears focus, text and hint, hides the keyboard and closes the emoji panel together
            // with the bar.
            etComment.clearFocus();
            etComment.setText("");
            etComment.setHint("");
            Tools.setKeyGone(getContext(), etComment);
            emojiView.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Needs fragmentView to be set and the views injected, because it looks up the emoji button
     * through fragmentView.
     */
    public void initComment() {
        etComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Tools.isEmpty(s.toString())) {
                    // This only warns while the user types; sendComment is what actually blocks an
                    // over-long comment.
                    if (Tools.getWordCount(s.toString()) > 280) {
                        ToastUtil.showToast(getContext(), "评论超长");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etComment.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed, through sendComment; done and every other
                // action return false.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        return sendComment(etComment);
                    case EditorInfo.IME_ACTION_DONE:
                    default:
                        return false;
                }
            }
        });
        emojiView.setEventListener(new EventListener() {
            @Override
            public void onEmojiSelected(String pEmojiName) {
                // 通过方式一获得Bitmap对象
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("emoji_" + pEmojiName, "mipmap", MyArticleCommentsFragment.this.getContext().getPackageName()));
                // A null bitmap, for example when no matching mipmap exists, leaves the input
                // unchanged.
                if (bitmap != null) {
                    int bitmapWidth = bitmap.getHeight();
                    int bitmapHeight = bitmap.getWidth();
                    // 定义预转换成的图片的宽度和高度
                    int newWidth = 48;
                    int newHeight = 48;
                    // 计算缩放率，新尺寸除原始尺寸
                    float scaleWidth = ((float) newWidth) / bitmapWidth;
                    float scaleHeight = ((float) newHeight) / bitmapHeight;
                    // 创建操作图片用的Matrix对象
                    Matrix matrix = new Matrix();
                    // 缩放图片动作
                    matrix.postScale(scaleWidth, scaleHeight);
                    // 调整后图片
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapHeight,
                            bitmapWidth, matrix, true);
                    ImageSpan span = new ImageSpan(MyArticleCommentsFragment.this.getContext(), bitmap);
                    String emojiText = MPApplication.getInstance().getEmojiValue(pEmojiName);
                    SpannableString ss = new SpannableString(emojiText);
                    // The image covers the text from the first '[' through the first ']'. For
                    // "[ok]" that is indices 0 to 4, which is the whole string.
                    ss.setSpan(span, emojiText.indexOf('['), emojiText.indexOf(']') + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etComment.append(ss);
                }
            }
        });
        fragmentView.findViewById(R.id.btn_emoji).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel hides the keyboard; closing it does not bring the keyboard
                // back.
                if (emojiView.getVisibility() == View.GONE) {
                    emojiView.setVisibility(View.VISIBLE);
                    Tools.setKeyGone(getContext(), etComment);
                } else {
                    emojiView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Stores the index and reply mode before checking the views, so sendComment and goneLLComment
     * use them even if this returns early. When the bar is hidden, it shows the bar, restores any
     * draft for that entry, shows the keyboard and returns true. When the bar is already visible,
     * it hides it like a toggle and returns false.
     */
    public boolean showLLComment(int index, boolean answer) {
        msgIndex = index;
        original = answer;
        if (llComment == null) {
            return false;
        }
        if (llComment.getVisibility() == View.GONE) {
            llComment.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            // Cleared before the draft is restored, so no text from an earlier entry remains.
            etComment.setText("");
            if (original) {
                // In answer mode the hint names reply_nickname; otherwise it names nickname.
                tempContent = "回复@" + list.get(index).reply_nickname + " ";
                showCahceCommnet(list.get(index).works_id, list.get(index).reply_id);
            } else {
                tempContent = "回复@" + list.get(index).nickname + " ";
                showCahceCommnet(list.get(index).works_id, list.get(index).reply);
            }
            // Set again after the draft is restored, so tempContent replaces any hint the draft
            // carried.
            etComment.setHint(tempContent);
            etComment.setSelection(etComment.getText().length());
            Tools.setKeyShow(getContext(), etComment);
            return true;
        } else {
            goneLLComment();
            return false;
        }
    }

    public void fragmentFinish() {
        fragment = null;
    }

    @Override
    public void initFragmentView(View v) {
        // Views must be injected before any step below; fragmentView is assigned before initView
        // because initComment looks up the emoji button through it.
        ViewUtils.inject(this, v);
        original = false;
        fragmentView = v;
        loadQuickComments();
        initView();
        getData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming hides the bar, which caches any text left in it.
        goneLLComment();
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        try {
            switch (what) {
                case 160012:
                    // Both indicators stop before parsing, whatever the result turns out to be.
                    lv.stopRefresh();
                    lv.stopLoadMore();
                    // The body is parsed twice: first generically to read the code, then into
                    // typed notices when the code is "100001". Code "100002" resets the login; any
                    // other code shows the message and the no-data view.
                    ClientReq req1 = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {
                            }.getType());
                    if (req1.code.equals("100001")) {
                        ClientReq<List<NoticeInfo>> priseReq = GsonHelp.getJsonData(response.get().toString(),
                                new TypeToken<ClientReq<List<NoticeInfo>>>() {
                                }.getType());
                        // An empty page shows the no-data view and leaves the list and load-more
                        // state as they are.
                        if (!Tools.NotNull(priseReq.data)) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (pageCount == 1) {
                                list.clear();
                            }
                            // A full page means more may follow. 20 items move pageCount to 2 and
                            // enable load-more; 7 items disable it and keep pageCount.
                            if (priseReq.data.size() >= pageSize) {
                                pageCount++;
                                lv.setPullLoadEnable(true);
                            } else {
                                lv.setPullLoadEnable(false);
                            }
                            list.addAll(priseReq.data);
                            // The adapter is created once around the same list; later pages only
                            // notify it.
                            if (adapter == null) {
                                adapter = new MyCommentsAdapter(MyArticleCommentsFragment.this, list);
                                lv.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (req1.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), req1.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), req1.message);
                        noData.setVisibility(View.VISIBLE);
                    }
                    break;
                case 105013:
                    ClientReq req = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {
                            }.getType());
                    // Cleared before the code is checked, so the next hide can cache text again.
                    isSendComment = false;
                    if (req.code.equals("100001")) {
                        ToastUtil.showToast(getContext(), "回复成功");
                        // A successful reply clears the cached draft for that entry's works id.
                        SharedSaveUtils.getInstance(getContext()).resetCommentCacheData("cache_lesson_comment", list.get(msgIndex).works_id);
                    } else if (req.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), req.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        CommentHandlerUtil.handleResponse(getContext(), req.code, req.message, true);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception while parsing or updating views is printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // pageCount is left unchanged on failure, so the next load or refresh asks for the same
        // page.
        if (what == 160012) {
            lv.stopRefresh();
            lv.stopLoadMore();
        } else if (what == 105013) {
            isSendComment = false;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSucceed clear the list before adding the result.
        pageCount = 1;
        getData();

    }

    @Override
    public void onLoadMore() {
        // Requests pageCount, which the last full page has already advanced.
        getData();
    }

}
