/*
 * Shows a paged, pull-to-refresh list of reading notifications that mention the user, and lets the
 * user reply to one item from a bottom comment panel. getData asks for one page, and the result
 * comes back in onSucceed under request id 160011, which fills the shared list and sets the paging
 * state. showLLComment opens the panel for a list index and restores any cached draft;
 * goneLLComment closes it and saves an unsent draft first. sendComment posts the reply under id
 * 105013. The open item is kept in msgIndex, so each reply path reads list.get(msgIndex), and the
 * list must still hold that index when the reply is sent or answered.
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
import android.view.KeyEvent;
import android.view.View;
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
 *动态@我的
 */
public class RemindMeArticleFragment extends BaseFragment
        implements XListView.IXListViewListener{
    /**
     * Single shared instance handed out by getInstance and cleared by fragmentFinish; sendComment
     * also uses it as the callback target for the reply request.
     */
    private static RemindMeArticleFragment fragment;
    private static final String TAG = RemindMeArticleFragment.class.getSimpleName();
    @ViewInject(R.id.emoji_view)EmojiView emojiView;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    @ViewInject(R.id.tv_no_data)TextView noData;
    @ViewInject(R.id.ll_home_comment)LinearLayout llComment;
    @ViewInject(R.id.tl_msg_quick_comments)LinearLayout mQuickCommentsLL;
    @ViewInject(R.id.et_input_comment) EditText etComment;
    private ArrayList<NoticeInfo> list;
    private MyCommentsAdapter adapter;
    private View fragmentView;
    /**
     * Chooses which fields of the item are used: reply_id and reply_nickname when true, reply and
     * nickname when false. It is reset to false on every view init.
     */
    private boolean original;
    /**
     * Index into list of the item whose comment panel is open; set by showLLComment and read by
     * send, cache and reply-success code.
     */
    private int msgIndex;//点击的item
    /**
     * Hint text "回复@name " built when the panel opens; it is also stored with the cached draft.
     */
    private String tempContent;
    /**
     * Set just before a send so that the goneLLComment call inside sendComment does not save the
     * text being sent as a draft; goneLLComment resets it every time.
     */
    private boolean isSendComment = false;//判断是否发送评论
    private int pageSize=20;
    /**
     * One-based page to request next; it only moves forward when a full page comes back.
     */
    private int pageCount=1;
    @Override
    public void initFragmentView(View view) {
        ViewUtils.inject(this,view);
        original=false;
        // Must be stored before initView, because initComment looks up the emoji button through
        // fragmentView.
        this.fragmentView = view;
        initView();
        getData();

        loadQuickComments();
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_remind_works;
    }
    /**
     * Lazily creates one shared instance; the same object is returned until fragmentFinish clears
     * it.
     */
    public static RemindMeArticleFragment getInstance(){
        if(fragment==null){
            fragment = new RemindMeArticleFragment();
        }
        return fragment;
    }

    /**
     * 缓存评论
     */
    private void cahceCommnet(String eventid,String content,String replayid,String hint) {
        // The constructor takes the hint before the reply id, which is the reverse of this
        // method's parameter order.
        CacheCommentInputContent ccic = new CacheCommentInputContent(eventid, content, hint, replayid);
        // Every draft goes under one preference key, so which entry is read back depends on the
        // event and reply ids in the lookup object.
        SharedSaveUtils.getInstance(getContext()).saveCommentData("cache_lesson_comment", ccic);
    }

    private void initView() {
        initComment();
        list=new ArrayList<>();
        lv.setPullRefreshEnable(true);
        // Load-more stays off until a response returns a full page.
        lv.setPullLoadEnable(false);//默认关闭加载更多
        lv.setXListViewListener(this);
    }

    private void loadQuickComments() {
        // Clears old chips so a repeated call does not add duplicates.
        mQuickCommentsLL.removeAllViews();
        List<QuickCommentBean> list = SharedSaveUtils.getInstance(getContext()).loadSaveQuickComment();

        if(Tools.NotNull(list)) {
            for (QuickCommentBean qcb : list) {
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams layPar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layPar.setMargins(10, 0, 10, 0);
                tv.setLayoutParams(layPar);
                tv.setBackgroundResource(R.drawable.shape_corner_quick_comment);
                tv.setTextSize(15);
                tv.setMaxLines(1);
                tv.setTextColor(getResources().getColor(R.color.color_66));
                tv.setPadding(26, 0, 26, 0);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setText(Tools.convertNormalStringToSpannableString(getContext(), qcb.content));
                // Copied to a final local so that each click listener sends its own chip's text.
                final String content = qcb.content;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etComment.setText(content);
                        // A chip replaces whatever was typed and sends at once, with the same
                        // checks as a typed send.
                        sendComment(etComment);
                    }
                });
                mQuickCommentsLL.addView(tv);
            }
        }
    }

    private void getData() {
        ClientRes res = new ClientRes();
        // Sent as strings; onRefresh resets pageCount to 1, and onSucceed clears the list when
        // page 1 returns.
        res.page=""+pageCount;
        res.per_num=""+pageSize;
        PostServer.getInstance(getContext()).netGet(160011,res,"/v5/notification/reading-at", RemindMeArticleFragment.this);
    }

    /**
     * return  true 发送消息无效
     * @param tv
     * @return
     */
    private boolean sendComment(EditText tv) {
        if(Tools.isEmpty(tv.getText().toString())){
            ToastUtil.showToast(getContext(),"您没有任何输入");
            return true;
        }
        if(Tools.getWordCount(tv.getText().toString())>280){
            ToastUtil.showToast(getContext(),"评论超长");
            return true;
        }
        if(MPApplication.getInstance().getUser_2()==null){
            Tools.resetLoginInfo(getContext());//用户登录信息失效
            return true;
        }
        ClientRes res = new ClientRes();
        res.reading_id = list.get(msgIndex).works_id;
        res.content = tv.getText().toString();
        if(original){
            // The reply target comes from the same field that showLLComment used for the hint, so
            // the hint name and reply_id point at the same person.
            res.reply_id = list.get(msgIndex).reply_id;
        }else{
            res.reply_id = list.get(msgIndex).reply;
        }
        // Must be set before goneLLComment below, or the text being sent would be cached as a
        // draft.
        isSendComment = true;//点击发送
        PostServer.getInstance(getContext()).netPost(105013, res, "/v5/reading/comment", fragment);
        goneLLComment();
        return false;
    }

    /**
     * 显示缓存
     */
    private void showCahceCommnet(String eventId,String replayid) {
        // Lookup object: the cache is searched by event id and reply id, and its hint is used only
        // when nothing is cached.
        CacheCommentInputContent cache = new CacheCommentInputContent();
        cache.eventId = eventId;
        cache.replayId = replayid;
        cache.hintContent = tempContent;
        CacheCommentInputContent data = SharedSaveUtils.getInstance(getContext()).getCommnetCacheData("cache_lesson_comment", cache);
        // With no cached draft, the panel falls back to the lookup object's own content field.
        if(!Tools.NotNull(data)){//没有缓存数据
            etComment.setHint(cache.hintContent);
            etComment.setText(Tools.convertNormalStringToSpannableString(getContext(),cache.content));
            etComment.setSelection(cache.content.length());
            return;
        }
        // When a cached draft exists, its text and hint are restored and the cursor goes to the
        // end.
        Tools.setTxtClickEmojiContent(etComment,data.content);
        etComment.setHint(data.hintContent);
        etComment.setText(Tools.convertNormalStringToSpannableString(getContext(), data.content));
        etComment.setSelection(data.content.length());
    }

    /**
     * Returns true when there was nothing to close (no panel or already hidden), and false after
     * it has closed the panel.
     */
    public boolean goneLLComment() {
        if(llComment==null)
            return true;
        if(llComment.getVisibility()==View.GONE)
            return true;
        if(!isSendComment){
            if(!Tools.isEmpty(etComment.getText().toString())){
                if (original) {
                    cahceCommnet(list.get(msgIndex).works_id,etComment.getText().toString(), list.get(msgIndex).reply_id,tempContent);
                }else{
                    cahceCommnet(list.get(msgIndex).works_id,etComment.getText().toString(), list.get(msgIndex).reply,tempContent);
                }
            }
        }
        isSendComment = false;
        etComment.clearFocus();
        etComment.setText("");
        etComment.setHint("");
        Tools.setKeyGone(getContext(), etComment);
        emojiView.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        return false;
    }



    public void initComment() {
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Tools.isEmpty(s.toString())) {
                    // Only warns as the user types; the 280-word limit is enforced in sendComment.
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
                // Action id 4 is the IME send action; the result of sendComment is returned as the
                // handled flag, so an invalid send is consumed.
                if (actionId == 4) {
                    return sendComment(etComment);
                }
                return false;
            }
        });
        emojiView.setEventListener(new EmojiView.EventListener() {
            @Override
            public void onEmojiSelected(String emojiName) {
                //点击了某个按钮
                Bitmap addBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("emoji_" + emojiName,
                        "mipmap", getContext().getPackageName()));
                if (addBitmap != null) {
                    int bh = addBitmap.getHeight();
                    int bw = addBitmap.getWidth();
                    float newWidth = 48;
                    //计算缩放比例
                    float scaleWidth = newWidth / bh;
                    float scaleHeight = newWidth / bw;

                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    Bitmap newPM = Bitmap.createBitmap(addBitmap, 0, 0, bw, bh, matrix, true);

                    ImageSpan imageSpan = new ImageSpan(getContext(), newPM);
                    String emojiValue = MPApplication.getInstance().getEmojiValue(emojiName);
                    SpannableString spannableString = new SpannableString(emojiValue);
                    String emojiKey = emojiValue;
                    // The image covers the text from '[' through ']' inclusive, so the sent text
                    // keeps the bracketed code while the field shows a picture.
                    spannableString.setSpan(imageSpan, emojiKey.indexOf('['), emojiKey.indexOf(']') + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etComment.append(spannableString);
                }
            }
        });
        fragmentView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiView.getVisibility() == View.GONE) {
                    emojiView.setVisibility(View.VISIBLE);
                    // Hides the keyboard so that the emoji panel and the keyboard are not shown
                    // together.
                    Tools.setKeyGone(getContext(), etComment);
                } else {
                    emojiView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        switch (what){
            case 160011:
                try {
                    // Stops both spinners whatever the result code, so a refresh or a load-more
                    // never stays stuck.
                    lv.stopRefresh();
                    lv.stopLoadMore();
                    ClientReq<List<NoticeInfo>> res= GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<NoticeInfo>>>(){}.getType());
                    if(res.code.equals("100001")){
                        //成功拿到数据
                        if(list==null){
                            list=new ArrayList<>();
                        }
                        // Page 1 means a fresh load or a refresh, so old rows are dropped before
                        // the new ones are added.
                        if(pageCount==1){//第一页
                            list.clear();
                        }
                        // A full page means more may follow. For example, 20 rows on page 1 move
                        // pageCount to 2 and turn load-more on; 7 rows leave pageCount as it is
                        // and turn it off.
                        if(res.data.size()>=pageSize) {//有可能还有
                            pageCount++;
                            lv.setPullLoadEnable(true);
                        }else{
                            lv.setPullLoadEnable(false);
                        }
                        list.addAll(res.data);
                        if(list.size()==0){
                            noData.setVisibility(View.VISIBLE);
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }else{
                            noData.setVisibility(View.GONE);
                            // The adapter is created once over this same list object, so later
                            // updates only need notifyDataSetChanged; the list must not be
                            // replaced with a new one.
                            if(adapter==null){
                                adapter=new MyCommentsAdapter(this,list);
                                lv.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }else if(res.code.equals("100002")){
                        ToastUtil.showToast(getContext(),res.message);
                        Tools.resetLoginInfo(getContext());
                    }else{
                        //未知状态
                        if(Tools.NotNull(list)) {
                            if (list.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.GONE);
                            }
                        }else{
                            noData.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.showToast(getContext(), res.message);
                    }
                } catch (Exception e) {
                    // Parse or data errors are only logged; the list stays as it was, and the
                    // spinners were already stopped above.
                    e.printStackTrace();
                }
                break;
            case 105013:
                try {
                    ClientReq<ClientRes> res= GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>(){}.getType());
                    if(res.code.equals("100001")){
                        ToastUtil.showToast(getContext(), "回复成功!");
                        // Drops the cached draft for the item at msgIndex as it stands when the
                        // response arrives.
                        SharedSaveUtils.getInstance(getContext()).resetCommentCacheData(
                                "cache_lesson_comment", list.get(msgIndex).works_id);
                    }else if(res.code.equals("100002")){
                        ToastUtil.showToast(getContext(), res.message);
                        Tools.resetLoginInfo(getContext());
                    }else{
                        CommentHandlerUtil.handleResponse(getContext(), res.code, res.message, true);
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
        // Only the list request needs cleanup here; a failed reply leaves the panel state
        // unchanged.
        if(what==160011){
            lv.stopRefresh();
            lv.stopLoadMore();
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Opens the panel for list item index, or closes it when it is already open. It returns true
     * only when it opened the panel.
     */
    public boolean showLLComment(int index,boolean trans) {
        msgIndex = index;
        if(llComment!=null&&llComment.getVisibility()==View.GONE) {
            //打开
            llComment.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            tempContent="";
            etComment.setText("");
            if (original) {
                tempContent="回复@"+list.get(index).reply_nickname+" ";
                showCahceCommnet(list.get(index).works_id,list.get(index).reply_id);
            } else {
                tempContent="回复@"+list.get(index).nickname+" ";
                showCahceCommnet(list.get(index).works_id,list.get(index).reply);
            }
            // Sets the hint again after the cache restore, so the hint shown is always the one
            // built here for the current item.
            etComment.setHint(tempContent);
            etComment.setSelection(etComment.getText().length());
            // The keyboard is shown last, after text and cursor are in place.
            Tools.setKeyShow(getContext(), etComment);
            return true;
        }else {
            //关闭
            goneLLComment();
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next success clear the list before adding rows.
        pageCount=1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Uses the pageCount left by the last full page, so each load-more asks for the next page.
        getData();
    }

    public void fragmentFinish() {
        // After this, getInstance builds a new fragment, and the reply callback target in
        // sendComment is null.
        fragment=null;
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
