/*
 * Shows a paged list of lesson notifications in which the user was mentioned, fetched from
 * "/v1/notification/lesson-at", and lets the user reply inline from a bottom comment panel.
 * Pull-to-refresh resets to page 1, while load-more reuses pageCount, which onSucceed advances
 * only after a full page arrives. showLLComment sets msgIndex and original, and these choose the
 * list entry and reply id that drafts and posts use. Text left in the panel when it closes unsent
 * is saved under "cache_lesson_comment" and restored on reopening. sendComment posts to request
 * code 121000, and a success response clears that draft.
 */
package me.www.mepai.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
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
import me.www.mepai.util.CommentHandlerUtil;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

public class RemindMeLessonFragment  extends BaseFragment implements XListView.IXListViewListener {

    /**
     * Lazily created singleton returned by getInstance; fragmentFinish nulls it, and sendComment
     * passes this field as the callback for the reply request.
     */
    private static RemindMeLessonFragment fragment;
    private static final String TAG = RemindMeLessonFragment.class.getSimpleName();
    private View fragmentView;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    @ViewInject(R.id.et_input_comment)
    EditText    etComment;
    @ViewInject(R.id.emoji_view)
    EmojiView   emojiView;
    @ViewInject(R.id.ll_home_comment)
    LinearLayout llComment;
    /**
     * True only around the goneLLComment call inside sendComment; false at every other time.
     */
    private boolean isSendComment = false;
    private MyCommentsAdapter adapter;
    private ArrayList<NoticeInfo> list;
    /**
     * Index into list used by sendComment, goneLLComment and the 121000 response; set by
     * showLLComment.
     */
    private int msgIndex;//点击具体信息的位置
    /**
     * When true the reply targets reply_id and the hint uses reply_nickname; when false it uses
     * reply and nickname.
     */
    private  boolean  original;
    private int pageSize = 20;
    /**
     * Next page to request. It starts at 1 and rises only when a response holds at least pageSize
     * items: 20 items move it to 2 and enable load-more, while 7 items leave it unchanged and
     * disable load-more.
     */
    private int pageCount = 1;
    @ViewInject(R.id.tv_no_data)
    TextView noData;
    @ViewInject(R.id.tl_msg_quick_comments)
    LinearLayout mQuickCommentsLL;
    /**
     * Hint prefix built in showLLComment from the target's nickname; saved as hintContent in
     * drafts and used in the draft lookup key.
     */
    private  String  tempContent;
    public static RemindMeLessonFragment getInstance(){
        if (fragment == null){
            fragment = new RemindMeLessonFragment();
        }
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_remind_works;
    }
    /**
     * The method takes the reply id before the hint, but the CacheCommentInputContent constructor
     * takes the hint before the reply id, so the arguments are passed in swapped order.
     */
    private  void cahceCommnet(String eventId,String content,String replayId,String hintContent){
        CacheCommentInputContent cache = new CacheCommentInputContent(eventId,content,hintContent,replayId);
        SharedSaveUtils.getInstance(getContext()).saveCommentData("cache_lesson_comment", cache);

    }

    @Override
    public void initFragmentView(View view) {
        // Injection must run before initView because initView touches the injected views, and
        // fragmentView must be set first because initComment finds btn_emoji through it.
        ViewUtils.inject(this, view);
        original  = false;
        fragmentView = view;
        initView();
        getData();
        loadQuickComments();
    }


    @Override
    public void onClick(View v) {

    }
    /**
     * Requests page pageCount with pageSize rows; the response comes back to onSucceed under code
     * 103011 because this fragment is the callback.
     */
    private void getData(){
        ClientRes req = new ClientRes();
        req.page = pageCount + "";
        req.per_num = pageSize + "";
        PostServer.getInstance(getContext()).netGet(103011,req,"/v1/notification/lesson-at",this);
    }
    private void initView(){
        initComment();
        list = new ArrayList<>();
        lv.setPullRefreshEnable(true);
        // Load-more stays off until a response shows a full page.
        lv.setPullLoadEnable(false);
        lv.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes onSucceed clear the list before appending, so refreshed rows
        // replace the old ones.
        pageCount = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // pageCount was already advanced by the previous full-page response, so this fetches the
        // following page.
        getData();
    }
    /**
     * 加载详情快速评论
     */
    private void loadQuickComments() {
        // Clearing first keeps repeated calls from duplicating the quick-comment chips.
        mQuickCommentsLL.removeAllViews();
        List<QuickCommentBean> list = SharedSaveUtils.getInstance(getContext()).loadSaveQuickComment();
        if (Tools.NotNull(list)) {
            for (QuickCommentBean quickCommentBean : list) {
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(10, 0, 10, 0);
                tv.setLayoutParams(params);
                tv.setBackgroundResource(R.drawable.shape_corner_quick_comment);
                tv.setTextSize(15);
                tv.setMaxLines(1);
                tv.setTextColor(getResources().getColor(R.color.color_66));
                tv.setPadding(26, 0, 26, 0);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                SpannableString spannableString = Tools.convertNormalStringToSpannableString(getContext(), quickCommentBean.content);
                tv.setText(spannableString);
                // Clicking a chip fills the input and sends at once, so the chip text goes through
                // the same empty, length and login checks as typed text.
                final String content = quickCommentBean.content;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etComment.setText(content);
                        sendComment(etComment);
                    }
                });
                mQuickCommentsLL.addView(tv);
            }
        }
    }
    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        switch (what) {
            case 103011://课程中@我的通知
                try {
                    // Both indicators stop before parsing, so they end even when parsing throws
                    // into the catch below.
                    lv.stopRefresh();
                    lv.stopLoadMore();
                    ClientReq<List<NoticeInfo>> req = (ClientReq<List<NoticeInfo>>) GsonHelp.getJsonData(response.get().toString()
                            , new TypeToken<ClientReq<List<NoticeInfo>>>() {
                            }.getType()
                    );
                    // "100001" is success; "100002" shows the message and resets login info; any
                    // other code shows the message and only updates the empty view.
                    if (req.code.equals("100001")) {
                        if  (list == null){
                            list = new ArrayList<>();
                        }
                        if (pageCount == 1){
                            list.clear();
                        }
                        // A page as large as pageSize means more rows may exist, so the next page
                        // is queued and load-more is offered.
                        if (req.data.size() >= pageSize){
                            pageCount++;
                            lv.setPullLoadEnable(true);
                        } else {
                            lv.setPullLoadEnable(false);
                        }
                        list.addAll(req.data);
                        if (list.size() == 0){
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            // The adapter is built once on the first non-empty result and only
                            // notified after that.
                            if (adapter == null){
                                adapter = new MyCommentsAdapter(this,list);
                                lv.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (req.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), req.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        // On an error code the empty view reflects whatever rows are already
                        // loaded.
                        if (Tools.NotNull(list)) {
                            if (list.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            }else {
                                noData.setVisibility(View.GONE);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.showToast(getContext(),req.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 121000://提交回复
                try {
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        //清空已发的评论内容缓存
                        ToastUtil.showToast(getContext(),"回复成功!");
                        // Removes the draft keyed by the works_id of the row at msgIndex as it is
                        // when the response arrives.
                        SharedSaveUtils.getInstance(getContext()).resetCommentCacheData("cache_lesson_comment", list.get(msgIndex).works_id);
                    } else if (clientReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), clientReq.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        boolean isShowHint = true;
                        CommentHandlerUtil.handleResponse(getContext(), clientReq.code, clientReq.message, isShowHint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    public void initComment() {
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns once the text passes 280 as counted by Tools.getWordCount; typing is
                // not blocked here, and sendComment refuses such text.
                if (!Tools.isEmpty(s.toString())) {
                    int textSize = Tools.getWordCount(s.toString());
                    if (textSize > 280) {
                        ToastUtil.showToast(getContext(), "评论超长");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returns sendComment's result, which is true when the send was refused and false after a
        // post was issued.
        etComment.setOnEditorActionListener((view, keyCode, event) -> {
            if (keyCode == EditorInfo.IME_ACTION_SEND) {
                //点击发送键
                return sendComment(etComment);
            }
            return false;
        });


        emojiView.setEventListener(new EmojiView.EventListener() {
            @Override
            public void onEmojiSelected(String text) {
                // The resource is looked up by name as mipmap "emoji_" plus the selected key; a
                // null bitmap means nothing is inserted.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("emoji_" + text, "mipmap", getContext().getPackageName()));
                if (bitmap != null) {
                    int rawHeigh = bitmap.getHeight();
                    int rawWidth = bitmap.getWidth();
                    int newHeight = 48;
                    int newWidth = 48;
                    // Scales the bitmap to 48 by 48 pixels; a 96 by 96 source gives 0.5 on both
                    // axes.
                    float heightScale = ((float) newHeight) / rawHeigh;
                    float widthScale = ((float) newWidth) / rawWidth;
                    Matrix matrix = new Matrix();
                    matrix.postScale(heightScale, widthScale);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeigh, matrix, true);
                    ImageSpan imgSpan = new ImageSpan(getContext(), rotatedBitmap);
                    String m = MPApplication.getInstance().getEmojiValue(text);
                    SpannableString spannableString = new SpannableString(m);
                    // The image span covers the text from '[' through ']' inclusive, so the
                    // picture replaces that token on screen while the token text stays in the
                    // field and is what gets sent. If m is "[x]", the span runs from 0 to 3.
                    spannableString.setSpan(imgSpan, m.indexOf('['), m.indexOf(']') + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etComment.append(spannableString);
                }
            }
        });
        fragmentView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the emoji panel and hides the soft keyboard when the panel opens.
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
     * 提交评论
     */
    private boolean sendComment(EditText et) {
        // Each refused case returns true and leaves the panel and text as they are.
        if (Tools.isEmpty(et.getText().toString())) {
            ToastUtil.showToast(getContext(), "您没有任何输入");
            return true;
        }
        if (Tools.getWordCount(et.getText().toString()) > 280) {
            ToastUtil.showToast(getContext(), "评论超长");
            return true;
        }

        // Without a logged-in user the login state is reset and nothing is posted.
        if (MPApplication.getInstance().getUser_2() == null) {
            Tools.resetLoginInfo(getContext());
            return true;
        }

        ClientRes clientReq = new ClientRes();
        // The lesson id is the works_id of the row at msgIndex, and the reply id comes from
        // reply_id or reply according to original.
        clientReq.lesson_id = list.get(msgIndex).works_id;
        clientReq.content = et.getText().toString();
        if(original){
            clientReq.reply_id  =   list.get(msgIndex).reply_id;
        }else{
            clientReq.reply_id  =   list.get(msgIndex).reply;
        }
        PostServer.getInstance(getContext()).netPost(121000, clientReq, "/v1/education/lesson/comments", fragment);

        // The input panel is hidden as soon as the request is sent, without waiting for the
        // response in case 121000.
        // Setting this flag stops goneLLComment from saving the text as a draft.
        isSendComment = true;
        goneLLComment();
        isSendComment = false;
        return false;
    }
    /**
     * Returns true when the panel is absent or already hidden. Otherwise it saves a draft if the
     * text is non-empty and no send is in progress, then clears the text, hint, keyboard, emoji
     * panel and panel, and returns false.
     */
    public  boolean goneLLComment(){
        if(llComment== null){
            return true;
        }
        if (llComment.getVisibility() == View.GONE) {
            return true;
        }
        if (!isSendComment  && !Tools.isEmpty(etComment.getText().toString())) {
            if(original){
                cahceCommnet(list.get(msgIndex).works_id,etComment.getText().toString(),list.get(msgIndex).reply_id,tempContent);
            }else{
                cahceCommnet(list.get(msgIndex).works_id,etComment.getText().toString(),list.get(msgIndex).reply,tempContent);
            }
        }
        // The draft is saved above before the text is cleared here, because cahceCommnet reads the
        // live text.
        etComment.clearFocus();
        etComment.setText("");
        etComment.setHint("");
        Tools.setKeyGone(getContext(), etComment);
        emojiView.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        return false;
    }
    /**
     * Builds a lookup key from works id, reply id and the current hint, then fills the input with
     * the stored draft's content and hint when one is found.
     */
    private  void showCahceCommnet(String eventId,String replayId){
        CacheCommentInputContent previousCache = new CacheCommentInputContent();
        previousCache.eventId = eventId;
        previousCache.replayId = replayId;
        previousCache.hintContent = tempContent;
        CacheCommentInputContent cache = SharedSaveUtils.getInstance(getContext()).getCommnetCacheData("cache_lesson_comment", previousCache);
        if (Tools.NotNull(cache)) {
            //有
            Tools.setTxtClickEmojiContent(etComment, cache.content);
            etComment.setHint(cache.hintContent);
            etComment.setText(Tools.convertNormalStringToSpannableString(getContext(),cache.content));
            etComment.setSelection(cache.content.length());
        } else {
            //无
            etComment.setHint(previousCache.hintContent);
            etComment.setText(Tools.convertNormalStringToSpannableString(getContext(),previousCache.content));
            etComment.setSelection(previousCache.content.length());
        }
    }
    /**
     * Acts as a toggle: opens the panel and returns true if it was hidden, otherwise closes it and
     * returns false. msgIndex and original are assigned before the branch, so a draft saved on the
     * closing path is keyed by the passed position.
     */
    public boolean showLLComment(int position,boolean isCommentsOriginal){
        msgIndex = position;
        original = isCommentsOriginal;
        if ((llComment!=null) && (llComment.getVisibility() == View.GONE)) {
            llComment.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            // The hint and text are reset before the draft lookup so that nothing from the
            // previous target remains.
            tempContent = "";
            etComment.setText("");
            if(original){
                tempContent = "回复@" + list.get(position).reply_nickname + " ";
                showCahceCommnet( list.get(position).works_id, list.get(position).reply_id);
            }else{
                tempContent = "回复@" + list.get(position).nickname + " ";
                showCahceCommnet(list.get(position).works_id, list.get(position).reply);
            }

            // Setting the hint after the draft lookup means the hint built from the nickname
            // replaces any cached hint; the cursor then moves to the end of the restored text.
            etComment.setHint(tempContent);
            etComment.setSelection(etComment.getText().length());
            Tools.setKeyShow(getContext(), etComment);
            return true;
        } else {
            goneLLComment();
            return  false;
        }
    }
    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
    }

    /**
     * Clears the singleton so the next getInstance call creates a new fragment.
     */
    public  void fragmentFinish(){
        fragment = null;
    }
}
