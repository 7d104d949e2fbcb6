/*
 * Shows the paged list of comment notifications on the user's works and lets the user reply to one
 * of them from an input bar under the list. initFragmentView builds the quick-comment chips, wires
 * the list, input box, emoji panel and text watcher, then requests page 1, whose answer onSucceed
 * handles under what 103100. showLLComment(index) opens the bar for a row and stores msgIndex and
 * tempContent, which sendComment, goneLLComment and the 105003 reply handler read later. Text that
 * is typed but not sent is kept as a draft under "cache_work_comment" when the bar hides and
 * restored when it reopens. Typing a single "@" opens SearchPeopleActivity, and the names picked
 * there are appended in colour.
 */
package me.www.mepai.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import me.www.mepai.activity.SearchPeopleActivity;
import me.www.mepai.adapter.MyCommentsAdapter;
import me.www.mepai.entity.CacheCommentInputContent;
import me.www.mepai.entity.NoticeInfo;
import me.www.mepai.entity.PeopleBean;
import me.www.mepai.entity.QuickCommentBean;
import me.www.mepai.interfaces.ISeletedAtPeopleListener;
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
 * 我的评论 fragment
 */
public class MyWorkCommentsFragment extends BaseFragment implements XListView.IXListViewListener, TextWatcher {

    /**
     * While true, goneLLComment does not cache the typed text as a draft. It is set when a reply
     * is posted, and cleared when its 105003 response or failure arrives.
     */
    private boolean isSendComment = false;
    /**
     * Created on the first non-empty page and kept, so later pages only need notifyDataSetChanged.
     */
    private MyCommentsAdapter adapter;
    /**
     * One shared instance, created lazily by getInstance and dropped by fragmentFinish.
     * onTextChanged starts the people search through the fragment's own context.
     */
    private static MyWorkCommentsFragment fragment;
    private View fragmentView;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    @ViewInject(R.id.tv_no_data)
    TextView noData;
    /**
     * Backing list handed to the adapter: page 1 clears it, later pages append to it, and msgIndex
     * indexes into it.
     */
    private ArrayList<NoticeInfo> list;
    /**
     * pageCount is the next page to request; it advances only after a full page, e.g. 20 rows
     * moves it to 2 while 19 rows leaves it and turns load-more off.
     */
    private int pageSize = 20;
    private int pageCount = 1;
    /**
     * Row being replied to, set by showLLComment.
     */
    private int msgIndex;
    /**
     * Reply prefix "回复@nickname " shown as the hint and prepended to the typed text on send, e.g.
     * nickname "Ann" and typed "hi" posts "回复@Ann hi".
     */
    private String tempContent;

    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;
    @ViewInject(R.id.ll_home_comment)
    LinearLayout llComment;
    @ViewInject(R.id.et_input_comment)
    EditText etComment;

    @ViewInject(R.id.tl_msg_quick_comments)
    LinearLayout mQuickCommentsLL;

    /**
     * Stops a second SearchPeopleActivity from being started while a pick is pending; the
     * selection listener clears it.
     */
    boolean isStartAtList = false;//@处于列表的时候

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_comments;
    }

    @Override
    public void initFragmentView(View fragmentView) {
        // Injection must come first, because loadQuickComments and initView use the injected
        // views.
        ViewUtils.inject(this, fragmentView);
        this.fragmentView = fragmentView;
        loadQuickComments();
        initView();
        getData();
    }

    /**
     * Stores the draft with its works id, reply and hint so showCahceCommnet can find it again by
     * the same fields.
     */
    private void cahceCommnet(String eventId, String content, String replayId, String hintContent) {
        CacheCommentInputContent cacheInput = new CacheCommentInputContent(eventId, content, hintContent, replayId);
        SharedSaveUtils.getInstance(getContext()).saveCommentData("cache_work_comment", cacheInput);
    }

    /**
     * Requests page pageCount with pageSize rows; the answer comes back through onSucceed or
     * onFailed with what 103100.
     */
    private void getData() {
        ClientRes res = new ClientRes();
        res.page = pageCount + "";
        res.per_num = pageSize + "";
        PostServer.getInstance(getContext()).netGet(103100, res, "/v1/notification/comment/work", this);
    }

    @Override
    public void onClick(View v) {

    }

    public static MyWorkCommentsFragment getInstance() {
        if (fragment == null) {
            fragment = new MyWorkCommentsFragment();
        }
        return fragment;
    }

    public void fragmentFinish() {
        fragment = null;
    }

    /**
     * The list starts empty here, and pull-up loading stays off until a full page arrives.
     */
    private void initView() {
        initComment();
        list = new ArrayList<>();
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state hides the input bar, which also saves a non-empty
                // draft.
                goneLLComment();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }


    private void loadQuickComments() {
        // Clearing first keeps repeated calls from duplicating chips.
        mQuickCommentsLL.removeAllViews();
        List<QuickCommentBean> commentBeans = SharedSaveUtils.getInstance(getContext()).loadSaveQuickComment();
        if (Tools.NotNull(commentBeans)) {
            for (QuickCommentBean bean : commentBeans) {
                final TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.setMargins(10, 0, 10, 0);
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shape_corner_quick_comment);
                tv.setTextSize(15);
                tv.setMaxLines(1);
                tv.setTextColor(getResources().getColor(R.color.color_66));
                tv.setPadding(26, 0, 26, 0);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                // Chip text goes through the same spannable conversion used for drafts, so stored
                // emoji codes can render.
                SpannableString ss = Tools.convertNormalStringToSpannableString(getContext(), bean.content);
                tv.setText(ss);
                final String content = bean.content;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap replaces the input and posts at once, so it replies to whichever
                        // row msgIndex points at.
                        etComment.setText(content);
                        sendComment(etComment);
                    }
                });
                mQuickCommentsLL.addView(tv);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the next success clears the list before adding.
        pageCount = 1;
        getData();
    }

    /**
     * Used as the send action's result: returns true after every check and post, and false only
     * when no user is logged in. Checks run in order: empty text, more than 280 words by
     * Tools.getWordCount, login, then the row's works id.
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
        }
        if (!Tools.isEmpty(list.get(msgIndex).works_id)) {
            // Set before goneLLComment below so that hiding the bar does not save the just-sent
            // text as a draft.
            isSendComment = true;
            ClientRes res = new ClientRes();
            res.content = tempContent + et.getText().toString();
            res.reply = list.get(msgIndex).reply;
            res.works_id = list.get(msgIndex).works_id;
            PostServer.getInstance(getActivity()).netPost(105003, res, "/v1/works/comment", this);
            // The bar closes as soon as the post is queued; its result arrives later as 105003.
            goneLLComment();
            return true;
        } else {
            ToastUtil.showToast(getContext(), "作品id获取失败");
        }
        return true;
    }

    @Override
    public void onLoadMore() {
        // Requests the page that pageCount was advanced to by the last full page.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        goneLLComment();
    }

    /**
     * Returns true when there is nothing to hide (bar not injected or already gone) and false
     * after hiding it. Non-empty text is saved as a draft unless a post is pending.
     */
    public boolean goneLLComment() {
        if (llComment == null) return true;
        if (llComment.getVisibility() == View.GONE) return true;
        if (!isSendComment) {
            if (!Tools.isEmpty(etComment.getText().toString())) {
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

    public void initComment() {
        // The fragment is its own TextWatcher, which drives the "@" handling below.
        etComment.addTextChangedListener(this);
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action posts; other actions are not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    return sendComment(etComment);
                }
                return false;
            }
        });
        emojiView.setEventListener(new EmojiView.EventListener() {
            @Override
            public void onEmojiSelected(String emojiName) {
                // Looks up a mipmap named "emoji_" plus the name; when decoding gives null,
                // nothing is appended.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("emoji_" + emojiName, "mipmap", getContext().getPackageName()));

                if (bitmap != null) {
                    int rawHeight = bitmap.getHeight();
                    int rawWidth = bitmap.getWidth();
                    // Scales the image towards 48 by 48 pixels, e.g. a 96 by 96 source gets a
                    // factor of 0.5 on both axes.
                    int newHeight = 48;
                    int newWidth = 48;
                    // 计算缩放因子
                    float heightScale = ((float) newHeight) / rawHeight;
                    float widthScale = ((float) newWidth) / rawWidth;
                    // 新建立矩阵
                    Matrix matrix = new Matrix();
                    matrix.postScale(heightScale, widthScale);
                    // 压缩后图片的宽和高以及kB大小均会变化
                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeight, matrix, true);
                    ImageSpan span = new ImageSpan(getContext(), bitmap2);
                    String txt = MPApplication.getInstance().getEmojiValue(emojiName);
                    SpannableString spanableInfo = new SpannableString(txt);
                    // The image covers the text from the first '[' through the first ']', e.g. for
                    // "[ab]" the span runs from 0 to 4, and the text itself stays as the comment
                    // content.
                    int start = txt.indexOf('[');
                    int end = txt.indexOf(']') + 1;
                    spanableInfo.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etComment.append(spanableInfo);
                }
            }
        });

        // Shows or hides the emoji panel on each tap.
        fragmentView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiView.getVisibility() == View.GONE) {
                    emojiView.setVisibility(View.VISIBLE);
                    Tools.setKeyGone(getContext(), etComment);//必须要先关
                } else {
                    emojiView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        try {
            switch (what) {
                case 103100:
                    // Both indicators stop before parsing, so a parse failure cannot leave them
                    // spinning.
                    lv.stopRefresh();
                    lv.stopLoadMore();
                    // Parsed once without a data type to read the code, and again as a
                    // List<NoticeInfo> only for code "100001".
                    ClientReq s = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (s.code.equals("100001")) {
                        s = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<NoticeInfo>>>() {
                        }.getType());
                        if (Tools.NotNull((List<NoticeInfo>) s.data)) {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (pageCount == 1) {
                                list.clear();
                            }
                            // A full page advances pageCount and enables pull-up, e.g. 20 rows of
                            // 20 makes the next load ask for page 2.
                            if (((List<NoticeInfo>) s.data).size() >= pageSize) {
                                pageCount++;
                                lv.setPullLoadEnable(true);
                            } else {
                                lv.setPullLoadEnable(false);
                            }
                            list.addAll((List<NoticeInfo>) s.data);
                            noData.setVisibility(View.GONE);
                            if (adapter == null) {
                                // The adapter shares the list reference, so addAll above plus
                                // notify is enough for later pages.
                                adapter = new MyCommentsAdapter(this, list);
                                lv.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Null or empty data leaves the list unchanged and shows the no-data
                            // view only when the list is empty.
                            if (list == null || list.isEmpty()) {
                                noData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (s.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), s.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), s.message);
                        noData.setVisibility(View.VISIBLE);
                    }
                    break;
                case 105003://资源评论
                    ClientReq sw = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // Cleared for every reply response so later hides save drafts again.
                    isSendComment = false;
                    if (sw.code.equals("100001")) {
                        ToastUtil.showToast(getContext(), "回复成功");
                        // Drops the stored draft for this works id once the reply is accepted.
                        SharedSaveUtils.getInstance(getContext()).resetCommentCacheData("cache_work_comment", list.get(msgIndex).works_id);
                    } else if (sw.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), sw.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        CommentHandlerUtil.handleResponse(getContext(), sw.code, sw.message, true);
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // A failed page only stops the indicators, and a failed reply only clears the pending
        // flag.
        if (what == 103100) {
            lv.stopRefresh();
            lv.stopLoadMore();
        } else if (what == 105003) {
            isSendComment = false;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * position, length, hasPeople and appendLength carry the typed "@" range and the appended
     * names from the selection listener to afterTextChanged.
     */
    int position = 0;
    int length = 0;
    boolean hasPeople = false;
    int appendLength = 0;

    @Override
    public void onTextChanged(CharSequence s, final int start, int before, final int count) {
        if (!Tools.isEmpty(s.toString())) {
            // Over 280 words only shows a toast; the text is kept.
            if (Tools.getWordCount(s.toString()) > 280) {
                ToastUtil.showToast(getContext(), "评论超长");
            }
        }

        // Matches only when the inserted chunk is exactly "@", e.g. typing a single "@" but not
        // pasting "@a".
        if (s.length() >= start + count && s.toString().substring(start, start + count).equals("@")) {//输入中的是@
            // Registered on each typed "@", replacing any earlier listener, and captures that
            // "@"'s start and count.
            SearchPeopleActivity.seletedAtPeopleListener = new ISeletedAtPeopleListener() {
                @Override
                public void onSelectedPeople(List<PeopleBean> peopleBeen) {
                    if (peopleBeen.size() > 0) {
                        for (int i = 0; i < peopleBeen.size(); ) {
                            PeopleBean p = peopleBeen.get(i);
                            String append = "";
                            // The first name follows the typed "@", so only later names get their
                            // own "@"; e.g. "@" at 5 with people A and Bo appends "A " then "@Bo
                            // ", giving appendLength 6.
                            if (i == 0) {
                                appendLength = 0;
                                position = start;
                                length = count;
                            } else {
                                append += "@";
                            }
                            i++;
                            if (i == peopleBeen.size()) {
                                // Set before the last append, because that append fires
                                // afterTextChanged, which works only while hasPeople is true.
                                hasPeople = true;//处理完毕
                            }
                            append += p.name + " ";
                            appendLength += append.length();
                            SpannableString spans = new SpannableString(append);
                            spans.setSpan(new ForegroundColorSpan(Color.parseColor("#fff8c950")), 0, append.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            etComment.append(spans);
                        }
                    }
                    etComment.setFocusable(true);
                    etComment.setFocusableInTouchMode(true);
                    etComment.requestFocus();
                    // Clears the shared listener and the guard so the next "@" can start a new
                    // search.
                    SearchPeopleActivity.seletedAtPeopleListener = null;
                    isStartAtList = false;
                }
            };
            if(!isStartAtList){
                isStartAtList = true;
                Intent intent = new Intent(getContext(), SearchPeopleActivity.class);
                getContext().startActivity(intent);
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text over 280 words is left uncoloured.
        if (!Tools.isEmpty(s.toString())) {
            if (Tools.getWordCount(s.toString()) > 280) {
                return;
            }
        }

        // Proceeds only right after names were appended and while the stored "@" range still lies
        // inside the text.
        if (!hasPeople || s.toString().length() <= position || position + length <= 0) {
            return;
        }

        try {
            SpannableString sp = new SpannableString(s);
            if (sp.toString().substring(position, length + position).equals("@")) {
                hasPeople = false;
                // The watcher is removed during setText so that replacing the text does not call
                // back into it, and it is re-added after.
                etComment.removeTextChangedListener(this);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fff8c950"));
                sp.setSpan(colorSpan, position, (length + position), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                etComment.setText(sp);
                // Puts the cursor after the appended names, e.g. position 5 and appendLength 6
                // gives 11; if the text is shorter it falls back to the "@".
                if (appendLength + position <= sp.length()) {
                    etComment.setSelection(appendLength + position);
                } else {
                    etComment.setSelection(position);
                }
                etComment.addTextChangedListener(this);
            }
        } catch (Exception e) {
            // the stored @ range no longer fits the text; leave it unchanged
        }

    }

    /**
     * Toggles the bar: when it is hidden, opens it for row index and returns true; otherwise hides
     * it, saving any draft, and returns false.
     */
    public boolean showLLComment(int index) {
        msgIndex = index;
        if (llComment != null && llComment.getVisibility() == View.GONE) {
            llComment.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            // tempContent must be set before showCahceCommnet, which uses it as the lookup hint.
            tempContent = "回复@" + list.get(index).nickname + " ";
            etComment.setText("");
            etComment.setHint(tempContent);
            etComment.setSelection(etComment.getText().length());

            Tools.setKeyShow(getContext(), etComment);
            showCahceCommnet(list.get(index).works_id, list.get(index).reply);
            return true;
        } else {
            goneLLComment();
            return false;
        }

    }

    /**
     * Looks up a draft by works id, hint and reply; when one is found its content and hint are
     * restored, otherwise the lookup object's own hint and content are shown.
     */
    private void showCahceCommnet(String eventId, String replyId) {
        CacheCommentInputContent cacheInput = new CacheCommentInputContent();
        cacheInput.eventId = eventId;
        cacheInput.hintContent = tempContent;
        cacheInput.replayId = replyId;
        CacheCommentInputContent cahce = SharedSaveUtils.getInstance(getContext()).getCommnetCacheData("cache_work_comment", cacheInput);
        if (Tools.NotNull(cahce)) {
            Tools.setTxtClickEmojiContent(etComment, cahce.content);
            etComment.setHint(cahce.hintContent);//必须在设置输入内容之前
            SpannableString sp = Tools.convertNormalStringToSpannableString(getContext(), cahce.content);
            etComment.setText(sp);
            etComment.setSelection(cahce.content.length());
        } else {
            etComment.setHint(cacheInput.hintContent);
            SpannableString s = Tools.convertNormalStringToSpannableString(getContext(), cacheInput.content);
            etComment.setText(s);
            etComment.setSelection(cacheInput.content.length());
        }
    }
}
