/*
 * Lists comment notifications on lessons in an XListView, 20 per page, and lets the user reply
 * inline through a comment bar that is hidden at first. The list comes back under request 103101
 * and a posted reply under 121000, both handled in onSucceed and onFailed. showLLComment records
 * which item is being answered (msgIndex) and whether to answer its reply_id or its reply
 * (original). sendComment and goneLLComment read that state, so a call to showLLComment must come
 * before them. An unsent draft is saved through SharedSaveUtils under "cache_lesson_comment",
 * keyed by lesson id and reply id, and is restored the next time the bar opens for the same
 * target. Quick-comment chips and an emoji picker also feed the same input field.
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
import me.www.mepai.notification.MsgType;
import me.www.mepai.util.CommentHandlerUtil;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

/**
 * 类目名称：用于显示课程的评论信息和回复
 */

public class MyEduLessonCommentsFragment extends BaseFragment implements XListView.IXListViewListener {

    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    /**
     * Kept so initComment can find the emoji button, which is why initFragmentView stores it
     * before calling initView.
     */
    private View fragmentView;
    @ViewInject(R.id.tl_msg_quick_comments)
    LinearLayout mQuickCommentsLL;
    /**
     * Built in initView and given to the adapter. msgIndex indexes into it, so it must already
     * hold the item before showLLComment, sendComment or goneLLComment run.
     */
    private ArrayList<NoticeInfo> list;
    @ViewInject(R.id.tv_no_data)
    TextView noData;
    private MyCommentsAdapter adapter;
    @ViewInject(R.id.ll_home_comment)
    LinearLayout llComment;
    @ViewInject(R.id.et_input_comment)
    EditText etComment;
    private String tempContent;

    private static MyEduLessonCommentsFragment fragment;
    private int msgIndex;//显示评论框期望的消息的角标
    private boolean original;//是否显示评论框期望回复的消息是原作品类型
    private boolean isSendComment = false;//是否处于发送评论状态中
    /**
     * pageCount is the next page to request; 1 means the response replaces the list.
     */
    private int pageSize = 20, pageCount = 1;
    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_comments;
    }

    public static MyEduLessonCommentsFragment getInstance() {
        if (fragment == null) fragment = new MyEduLessonCommentsFragment();
        return fragment;

    }

    @Override
    public void initFragmentView(View fragmentView) {
        ViewUtils.inject(this, fragmentView);
        original = false;
        // Must be assigned before initView, because initComment reads fragmentView.
        this.fragmentView = fragmentView;
        loadQuickComments();
        initView();
        getData();
    }

    private void initView() {
        initComment();
        list = new ArrayList<>();
        lv.setPullRefreshEnable(true);
        // Loading more stays off until onSucceed receives a full page.
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state closes the comment bar, which also caches a non-empty
                // draft.
                goneLLComment();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    /**
     * The reply is handled in onSucceed under request code 103101.
     */
    private void getData() {
        ClientRes res = new ClientRes();
        res.page = pageCount + "";
        res.per_num = pageSize + "";
        PostServer.getInstance(getContext()).netGet(103101, res, "/v1/notification/comment/lesson", this);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        switch (what) {
            case 103101:
                try {
                    // Both spinners stop before parsing, so they stop even if parsing throws.
                    lv.stopRefresh();
                    lv.stopLoadMore();
                    // The body is parsed twice: first as an untyped ClientReq to read code and
                    // message, then as a list of NoticeInfo only when the code is "100001".
                    ClientReq strRes = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (strRes.code.equals("100001")) {
                        ClientReq<List<NoticeInfo>> res = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<NoticeInfo>>>() {
                        }.getType());
                        // With no data the empty label is shown, and the list and adapter are left
                        // as they are.
                        if (!Tools.NotNull(res.data)) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            if (list == null) list = new ArrayList<>();
                            // A first-page result replaces the old items instead of adding to
                            // them.
                            if (pageCount == 1) list.clear();
                            // For example, a page of 20 moves pageCount from 1 to 2 and enables
                            // load-more; a page of 13 keeps pageCount and disables it.
                            if (res.data.size() >= pageSize) {
                                pageCount++;
                                lv.setPullLoadEnable(true);
                            } else lv.setPullLoadEnable(false);
                            list.addAll(res.data);
                            // The adapter is created once, on the first page that has data; later
                            // pages reuse it with the same list.
                            if (adapter == null) {
                                adapter = new MyCommentsAdapter(MyEduLessonCommentsFragment.this, list);
                                lv.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (strRes.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), strRes.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), strRes.message);
                        noData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 121000:
                try {
                    ClientReq strRes = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // The sending flag is cleared as soon as the response parses, whatever the
                    // code, so goneLLComment can cache drafts again.
                    isSendComment = false;
                    if (strRes.code.equals("100001")) {
                        ToastUtil.showToast(getContext(), "回复成功");
                        // After a reply succeeds, the saved draft for that lesson is dropped,
                        // using the item msgIndex points at when the response arrives.
                        SharedSaveUtils.getInstance(getContext()).resetCommentCacheData("cache_lesson_comment", list.get(msgIndex).works_id);
                    } else if (strRes.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), strRes.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), strRes.message);
                        // Codes other than "100001" and "100002" go to CommentHandlerUtil after
                        // the message toast.
                        CommentHandlerUtil.handleResponse(getContext(), strRes.code, strRes.message, true);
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
        // Failures stop the list spinners or clear the sending flag, so a failed request does not
        // leave either state stuck.
        if (what == 103101) {
            lv.stopRefresh();
            lv.stopLoadMore();
        } else if (what == 121000) {
            isSendComment = false;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 so onSucceed replaces the list.
        pageCount = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Uses the pageCount that onSucceed advanced after the last full page.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen closes any open comment bar.
        goneLLComment();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 加载快捷评论
     */
    private void loadQuickComments() {
        // Existing chips are removed first, so calling this again does not add duplicates.
        mQuickCommentsLL.removeAllViews();
        List<QuickCommentBean> datas = SharedSaveUtils.getInstance(getContext()).loadSaveQuickComment();
        if (Tools.NotNull(datas)) {
            for (QuickCommentBean comment : datas) {
                TextView view = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(10, 0, 10, 0);
                view.setLayoutParams(params);
                view.setBackgroundResource(R.drawable.shape_corner_quick_comment);
                view.setTextSize(15);
                view.setMaxLines(1);
                view.setTextColor(getResources().getColor(R.color.color_66));
                view.setPadding(26, 0, 26, 0);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setText(Tools.convertNormalStringToSpannableString(getContext(), comment.content));
                // The text is copied into a final local so the click listener can use it.
                final String content = comment.content;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a chip fills the input and sends it at once to the item chosen
                        // by the last showLLComment.
                        etComment.setText(content);
                        sendComment(etComment);
                    }
                });
                mQuickCommentsLL.addView(view);
            }
        }

    }

    /**
     * 发送评论
     *
     * @param editText 编辑版
     */
    private boolean sendComment(EditText editText) {
        // The return value is what the editor-action listener returns. Blank input is reported as
        // handled and nothing is sent.
        if (Tools.isEmpty(editText.getText().toString())) {
            ToastUtil.showToast(getContext(), "您没有任何输入");
            return true;
        }
        int num = Tools.getWordCount(editText.getText().toString());
        // Over 280 words only shows a toast; the bar stays open and nothing is posted.
        if (num > 280) {
            ToastUtil.showToast(getContext(), "评论超长");
        } else {
            // With no logged-in user, login info is reset and false is returned, so the editor
            // action is not consumed.
            if (MPApplication.getInstance().getUser_2() == null) {
                Tools.resetLoginInfo(getContext());
                return false;
            }
            if (Tools.isEmpty(list.get(msgIndex).works_id)) {
                ToastUtil.showToast(getContext(), "视频id获取失败");
                return true;
            }
            // Set before posting and before goneLLComment runs, so goneLLComment clears the text
            // without caching it as a draft.
            isSendComment = true;
            ClientRes req = new ClientRes();
            req.content = editText.getText().toString();
            // The same original choice between reply_id and reply is made in showLLComment and
            // goneLLComment, so the posted reply and the cache key target the same comment.
            if (original) req.reply_id = list.get(msgIndex).reply_id;
            else req.reply_id = list.get(msgIndex).reply;
            req.lesson_id = list.get(msgIndex).works_id;
            PostServer.getInstance(getActivity()).netPost(121000, req, "/v1/education/lesson/comments", this);
            goneLLComment();
        }
        return true;
    }

    /**
     * 显示评论框
     */
    public boolean showLLComment(int index, boolean original) {
        // Index and mode are recorded even when the call ends up closing the bar.
        this.msgIndex = index;
        this.original = original;
        // Acts as a toggle: if the bar is hidden it opens and returns true; otherwise it closes it
        // and returns false.
        if (llComment != null && llComment.getVisibility() == View.GONE) {
            llComment.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            // The input is cleared before any cached draft for this target is restored.
            etComment.setText("");
            if (this.original) {
                tempContent = "回复@" + list.get(index).reply_nickname + " ";
                showCahceCommnet(list.get(index).works_id, list.get(index).reply_id);
            } else {
                tempContent = "回复@" + list.get(index).nickname + " ";
                showCahceCommnet(list.get(index).works_id, list.get(index).reply);
            }
            etComment.setHint(tempContent);
            etComment.setSelection(etComment.getText().length());
            Tools.setKeyShow(getContext(), etComment);
            return true;
        }
        goneLLComment();
        return false;
    }

    /**
     * 隐藏评论框
     */
    public boolean goneLLComment() {
        // Returns true when there was nothing to hide and false after hiding the bar.
        if (llComment == null) return true;
        if (llComment.getVisibility() == View.GONE) return true;
        // A draft is cached only when text exists and no send is in progress.
        if (!isSendComment && !Tools.isEmpty(etComment.getText().toString())) {
            // Messages of the MsgTypeAnswerAt type are cached with an empty reply id instead of
            // reply_id or reply.
            if (list.get(msgIndex).type == MsgType.MsgTypeAnswerAt.value()) {
                cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), "", tempContent);
            } else if (original) {
                cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), list.get(msgIndex).reply_id, tempContent);
            } else {
                cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), list.get(msgIndex).reply, tempContent);
            }
        }
        etComment.clearFocus();
        etComment.setText("");
        etComment.setHint("");
        Tools.setKeyGone(getContext(), etComment);
        emojiView.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        return false;
    }


    /**
     * 评论缓存
     */
    private void cahceCommnet(String videoId, String input, String replayId, String hintContent) {
        // The constructor takes (id, input, hint, replyId), an order different from this method's
        // parameters.
        CacheCommentInputContent ccic = new CacheCommentInputContent(videoId, input, hintContent, replayId);
        SharedSaveUtils.getInstance(getContext()).saveCommentData("cache_lesson_comment", ccic);
    }

    /**
     * 显示上次评论缓存
     */
    private void showCahceCommnet(String videoId, String replayId) {
        // The lookup key is built from lesson id, current hint and reply id; content is not set on
        // it.
        CacheCommentInputContent param = new CacheCommentInputContent();
        param.eventId = videoId;
        param.hintContent = tempContent;
        param.replayId = replayId;
        CacheCommentInputContent ccic = SharedSaveUtils.getInstance(getContext()).getCommnetCacheData("cache_lesson_comment", param);
        // With no cached entry, the hint built here is applied instead of a stored one.
        if (!Tools.NotNull(ccic)) {
            etComment.setHint(param.hintContent);
            etComment.setText(Tools.convertNormalStringToSpannableString(getContext(), param.content));
            etComment.setSelection(param.content.length());
            return;
        }
        // A cached entry restores both its text and its saved hint.
        Tools.setTxtClickEmojiContent(etComment, ccic.content);
        etComment.setHint(ccic.hintContent);
        etComment.setText(Tools.convertNormalStringToSpannableString(getContext(), ccic.content));
        etComment.setSelection(ccic.content.length());
    }

    /**
     * 初始化评论相关信息
     */
    public void initComment() {
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns while typing past 280 words but does not block input; sendComment enforces
                // the limit.
                if (Tools.isEmpty(s.toString())) return;
                int num = Tools.getWordCount(s.toString());
                if (num > 280) {
                    ToastUtil.showToast(getContext(), "评论超长");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action posts; every other action returns false to the system.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    return sendComment(etComment);
                }
                return false;
            }
        });
        emojiView.setEventListener(new EmojiView.EventListener() {
            @Override
            public void onEmojiSelected(String emoji) {
                // The image is looked up by name as mipmap "emoji_" plus the key. If no such
                // resource decodes, bitmap is null and nothing is appended.
                Bitmap bitmap = BitmapFactory.decodeResource(
                        getResources(),
                        getResources().getIdentifier("emoji_" + emoji,
                                "mipmap", getContext().getPackageName()));
                if (bitmap != null) {
                    float scale = 3f;
                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    // The target size is 16 × 3 = 48 px; a 96×96 source gets a scale of 0.5 and
                    // becomes 48×48.
                    float desRatio = 16 * scale;
                    Matrix matrix = new Matrix();
                    float scaleRatioY = desRatio / height;
                    float scaleRatioX = desRatio / width;
                    matrix.postScale(scaleRatioY, scaleRatioX);
                    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            width, height, matrix, true);
                    ImageSpan imageSpan = new ImageSpan(getContext(), resizedBitmap);
                    String emojiKey = MPApplication.getInstance().getEmojiValue(emoji);
                    SpannableString spannableString = new SpannableString(emojiKey);
                    // The image covers the bracketed token in emojiKey, so the field's text keeps
                    // the key while it shows the picture; emojiKey must contain "[" and "]".
                    spannableString.setSpan(imageSpan, emojiKey.indexOf("["), emojiKey.indexOf("]") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etComment.append(spannableString);
                }
            }
        });
        fragmentView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the emoji panel also hides the keyboard; pressing again only hides the
                // panel.
                if (emojiView.getVisibility() == View.GONE) {
                    emojiView.setVisibility(View.VISIBLE);
                    Tools.setKeyGone(getContext(), etComment);
                } else emojiView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clears the cached instance so the next getInstance call creates a new fragment.
     */
    public void fragmentFinish() {
        fragment = null;
    }
}
