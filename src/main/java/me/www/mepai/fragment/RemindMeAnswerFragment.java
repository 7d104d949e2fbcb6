/*
 * Shows a paged list of notifications fetched from "/v1/notification/answer-at" and lets the user
 * reply to one through a bottom comment bar with emoji and quick-comment chips. getData posts
 * request 103010, and onSucceed appends the parsed rows to list and refreshes the adapter.
 * showLLComment records msgIndex, opens the bar and restores a cached draft. goneLLComment saves
 * unsent text under "cache_answer_comment" and hides the bar. sendComment posts request 119006,
 * whose success clears that draft; list, msgIndex, tempContent and isSendComment are shared across
 * these steps.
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
import java.util.Collection;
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
 *@说明:回复我的
 */

public class RemindMeAnswerFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Kept so initComment can find the emoji button by id.
     */
    private View fragmentView;
    @ViewInject(R.id.xlv_lay_list_view_content)
	XListView lv;

	@ViewInject(R.id.ll_home_comment)
	LinearLayout llComment;
	@ViewInject(R.id.tl_msg_quick_comments)
	LinearLayout mQuickCommentsLL;

	/**
	 * Rows shown by the adapter; msgIndex indexes into this list.
	 */
	private ArrayList<NoticeInfo> list;
	private MyCommentsAdapter adapter;
	@ViewInject(R.id.tv_no_data)
	TextView noData;
	/**
	 * pageCount is the next page to request, starting at 1; it only advances when a full page of
	 * pageSize rows arrives.
	 */
	private int pageSize=20,pageCount=1;
	/**
	 * Shared instance handed out by getInstance until fragmentFinish clears it; sendComment also
	 * passes it as the request callback.
	 */
	private static RemindMeAnswerFragment fragment;



	/**************评论*************/
	private String tempContent;
	@ViewInject(R.id.et_input_comment) 		 EditText etComment;

	@ViewInject(R.id.emoji_view)
	EmojiView emojiView;
	/**
	 * Position in list of the notification being replied to, set by showLLComment and read by
	 * goneLLComment, sendComment and the 119006 success branch.
	 */
	private int msgIndex;
	/**
	 * True from posting a comment until its response or failure; while true, goneLLComment does
	 * not cache the input as a draft.
	 */
	private boolean isSendComment = false;
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_remind_works;
	}
	public static RemindMeAnswerFragment getInstance(){
		if(fragment==null){
			fragment = new RemindMeAnswerFragment();
		}
		return fragment;
	}

	@Override
	public void initFragmentView(View view) {
		// Injection must come first, and fragmentView must be set before initView, because
		// initComment looks up the emoji button through it.
		ViewUtils.inject(this, view);
		this.fragmentView = view;
		loadQuickComments();
		initView();
		getData();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Closing the bar on resume also caches any unsent text.
		goneLLComment();
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	private void initView() {
		initComment();
		list =new ArrayList<>();
		lv.setPullRefreshEnable(true);
		lv.setPullLoadEnable(false);
		lv.setXListViewListener(this);
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Any change in scroll state closes the comment bar.
				goneLLComment();
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

	}

	private void loadQuickComments() {
		// Clearing first keeps repeated calls from duplicating the chips.
		mQuickCommentsLL.removeAllViews();

		List<QuickCommentBean> comments = SharedSaveUtils.getInstance(getContext()).loadSaveQuickComment();
		if (Tools.NotNull(comments)) {
			for (QuickCommentBean quickCommentBean : comments) {
				TextView commentTv = new TextView(getContext());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
				layoutParams.setMargins(10,0,10,0);
				commentTv.setLayoutParams(layoutParams);
				commentTv.setBackgroundResource(R.drawable.shape_corner_quick_comment);
				commentTv.setTextSize(15);
				commentTv.setMaxLines(1);
				commentTv.setTextColor(getResources().getColor(R.color.color_66));
				commentTv.setPadding(26, 0, 26, 0);
				commentTv.setGravity(Gravity.CENTER_VERTICAL);
				commentTv.setText(Tools.convertNormalStringToSpannableString(getContext(),quickCommentBean.content));
				final String content = quickCommentBean.content;
				commentTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A chip fills the input and sends at once, so it passes the same checks
						// as typed text.
						etComment.setText(content);
						sendComment(etComment);
					}
				});
				mQuickCommentsLL.addView(commentTv);
			}
		}
	}

	private void getData() {
		ClientRes req = new ClientRes();
        req.page = pageCount+"";
        req.per_num = pageSize+"";
		PostServer.getInstance(getContext()).netGet(103010, req, "/v1/notification/answer-at", this);
	}

	@Override
	public void onSucceed(int what, Response response) {
		super.onSucceed(what, response);
		switch (what){
            case 103010:
                try {
					// Both indicators are stopped before parsing, whatever the outcome.
					lv.stopRefresh();
					lv.stopLoadMore();
                    // The first parse only reads code; the body is parsed again with a typed list
                    // only on "100001".
                    ClientReq clientReq= GsonHelp.getJsonData(response.get().toString(),new TypeToken<ClientReq>() {}.getType());
                    if(clientReq.code.equals("100001")) {
                        clientReq= GsonHelp.getJsonData(response.get().toString(),new TypeToken<ClientReq<List<NoticeInfo>>>() {}.getType());
                        // An empty or null page shows the no-data view and leaves list untouched,
                        // even when loading a later page.
                        if (!Tools.NotNull((List<NoticeInfo>) clientReq.data)) {
							noData.setVisibility(View.VISIBLE);
							return;
                        }
                        if (list == null) {  list = new ArrayList<>();  }
                        // Page 1 replaces the list, which is how a refresh drops old rows.
                        if (pageCount == 1) { list.clear();  }
                        // A full page, for example 20 rows of 20, hints at more data, so the page
                        // number advances and load-more is enabled; 12 rows disables it.
                        if (((List<NoticeInfo>) clientReq.data).size() >=pageSize) {  pageCount++;  lv.setPullLoadEnable(true); }
                        else { lv.setPullLoadEnable(false);  }
                        list.addAll((Collection<? extends NoticeInfo>) clientReq.data);
                        // The adapter is made once over this same list instance, so later addAll
                        // calls show up after notifyDataSetChanged.
                        if (adapter == null) {adapter = new MyCommentsAdapter(this,list);lv.setAdapter(adapter);  }
                        adapter.notifyDataSetChanged();
                    }else if(clientReq.code.equals("100002")){
                        ToastUtil.showToast(getContext(),clientReq.message);
                        Tools.resetLoginInfo(getContext());
                    }else{
						ToastUtil.showToast(getContext(), clientReq.message);
						noData.setVisibility(View.VISIBLE);
						return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
			// Response to the comment posted by sendComment.
			case 119006:
				try {
					ClientReq clientReq= GsonHelp.getJsonData(response.get().toString(),new TypeToken<ClientReq>() {}.getType());
					// Cleared first so later closing of the bar caches drafts again.
					isSendComment = false;
					if(clientReq.code.equals("100001")) {
						ToastUtil.showToast(getContext(),"发布成功");
						// On success, the draft cached for the replied row's works_id is dropped.
						SharedSaveUtils.getInstance(getContext()).resetCommentCacheData("cache_answer_comment",list.get(msgIndex).works_id);
					}else if(clientReq.code.equals("100002")){
						ToastUtil.showToast(getContext(),clientReq.message);
						Tools.resetLoginInfo(getContext());
					}else{
						CommentHandlerUtil.handleResponse(getContext(),clientReq.code,clientReq.message,true);
					}
				}catch (Exception e){e.printStackTrace(); }
        }

	}


	@Override
	public void onRefresh() {
		// Restarting at page 1 makes the next success clear the list.
		pageCount = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// Uses pageCount as already advanced by the last full page.
		getData();
	}

	@Override
	public void onFailed(int what, Response response) {
		super.onFailed(what, response);
		if(what==103010){
			lv.stopRefresh();
			lv.stopLoadMore();
		}else if(what==119006){
			// Lets goneLLComment cache drafts again after a failed post.
			isSendComment = false;
		}
	}

	@Override
	public void onClick(View v) {

	}

	public void fragmentFinish(){
		fragment = null;
	}

	/**
	 * Opens the bar only when it is hidden and returns true; otherwise closes it and returns
	 * false.
	 */
	public boolean showLLComment(int index){
		msgIndex = index;
		if(llComment!=null&&llComment.getVisibility()==View.GONE){
			llComment.setVisibility(View.VISIBLE);
			etComment.requestFocus();
			// At-mention rows get no prefix; other rows use "回复@" + nickname + " " as hint and
			// later as the sent prefix, e.g. nickname "Li" gives "回复@Li ".
			if(list.get(index).type == MsgType.MsgTypeAnswerAt.value()){
				tempContent = "";
			}else{
				tempContent = "回复@" + list.get(index).nickname + " ";
			}
			// Text is cleared before the cached draft, if any, is restored below.
			etComment.setText("");
			etComment.setHint(tempContent);
			etComment.setSelection(etComment.getText().length());
			Tools.setKeyShow(getContext(),etComment);

			// Drafts are keyed by works_id plus the reply id, which is "" for at-mention rows.
			if(list.get(index).type == MsgType.MsgTypeAnswerAt.value()){
				showCahceCommnet(list.get(index).works_id, "");
			}else{
				showCahceCommnet(list.get(index).works_id, list.get(index).reply);
			}
			return true;
		}else{
			goneLLComment();
			return false;
		}
	}

	/**
	 * Returns true when there was nothing to hide, false after hiding the bar.
	 */
	public boolean goneLLComment(){
		if(llComment==null){
			return true;
		}
		if(llComment.getVisibility()==View.GONE){
			return true;
		}
		// Only non-empty text that was not just sent is cached, with the same reply-id choice as
		// showLLComment.
		if(!isSendComment){
			if(!Tools.isEmpty(etComment.getText().toString())){
				if(list.get(msgIndex).type == MsgType.MsgTypeAnswerAt.value()){
					cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), "", tempContent);
				}else{
					cahceCommnet(list.get(msgIndex).works_id, etComment.getText().toString(), list.get(msgIndex).reply, tempContent);
				}
			}
		}
		// The text is cleared only after it has been cached above.
		etComment.clearFocus();
		etComment.setText("");
		etComment.setHint("");
		Tools.setKeyGone(getContext(),etComment);
		emojiView.setVisibility(View.GONE);
		llComment.setVisibility(View.GONE);
		return false;
	}


	/**************评论*************/

	public	void 	initComment(){
		etComment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// This only warns past 280 words; sendComment is what blocks sending.
				if(!Tools.isEmpty(charSequence.toString())){
					if(Tools.getWordCount(charSequence.toString())>280){
						ToastUtil.showToast(getContext(), "评论超长");
					}
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				switch (actionId) {
					case EditorInfo.IME_ACTION_SEND:
						// The keyboard's send action posts the comment; the return value tells the
						// editor whether the action was handled.
						return sendComment(etComment);
				}
				return false;
			}
		});

		emojiView.setEventListener(new EmojiView.EventListener() {

			@Override
			public void onEmojiSelected(String emojiImgName) {
				// The mipmap is looked up as "emoji_" + name; the null check below skips the emoji
				// when no bitmap is decoded.
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("emoji_" + emojiImgName, "mipmap", getContext().getPackageName()));
				if (bmp != null) {
					// Scales to about 48 pixels, e.g. a 96x96 source gets 0.5 on both axes and
					// becomes 48x48.
					int iconSize = 48;
					int width = bmp.getWidth();
					int height = bmp.getHeight();
					Matrix matrix = new Matrix();
					float scaleWidht = ((float) iconSize / width);
					float scaleHeight = ((float) iconSize / height);
					matrix.postScale(scaleHeight, scaleWidht);
					Bitmap newBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
					ImageSpan imageSpan = new ImageSpan(getContext(), newBitmap);
					String emojiStr = MPApplication.getInstance().getEmojiValue(emojiImgName);
					SpannableString spannableString = new SpannableString(emojiStr);
					// The image span covers only the text from '[' through ']' in emojiStr, so the
					// input keeps the token text while showing the picture.
					spannableString.setSpan(imageSpan, emojiStr.indexOf('['), emojiStr.indexOf(']') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					etComment.append(spannableString);
				}
			}
		});

		fragmentView.findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Showing the panel hides the keyboard; hiding the panel leaves the keyboard as it
				// is.
				if(emojiView.getVisibility()==View.GONE){
					emojiView.setVisibility(View.VISIBLE);
					Tools.setKeyGone(getContext(),etComment);
				}else{
					emojiView.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Returns true when the input is rejected (empty, over 280 words, or no user), leaving the bar
	 * open; returns false after posting.
	 */
	private boolean sendComment(EditText editText){
		if(Tools.isEmpty(editText.getText().toString())){
			ToastUtil.showToast(getContext(), "您没有任何输入");
			return true;
		}
		if(Tools.getWordCount(editText.getText().toString())>280){
			ToastUtil.showToast(getContext(), "评论超长");
			return true;
		}
		if(MPApplication.getInstance().getUser_2()==null){
			Tools.resetLoginInfo(getContext());
			return true;
		}

		ClientRes res = new ClientRes();
		res.answer_id = list.get(msgIndex).works_id;
		// At-mention rows send reply "0" and the raw text; others send the row's reply id and the
		// prefixed text, e.g. "回复@Li " + "ok".
		if(list.get(msgIndex).type==MsgType.MsgTypeAnswerAt.value()){
			res.reply = "0";
			res.content = editText.getText().toString();
		}else{
			res.reply = list.get(msgIndex).reply;
			res.content = tempContent+editText.getText().toString();
		}
		// Set before goneLLComment so the text just sent is not cached as a draft.
		isSendComment = true;
		PostServer.getInstance(getContext()).netPost(119006, res, "/v1/answer/comment/create", fragment);
		goneLLComment();
		return false;
	}

	private void   cahceCommnet(String eventId, String content, String replayId,String hintContent) {
		// The constructor takes hint before reply id, the reverse of this method's parameter
		// order.
		CacheCommentInputContent cacheCommentInputContent = new CacheCommentInputContent(eventId, content, hintContent, replayId);
		SharedSaveUtils.getInstance(getContext()).saveCommentData("cache_answer_comment", cacheCommentInputContent);
	}

	private void   showCahceCommnet(String eventId,String replayId) {
		CacheCommentInputContent cacheCommentInputContent = new CacheCommentInputContent();
		cacheCommentInputContent.eventId = eventId;
		cacheCommentInputContent.hintContent = tempContent;
		cacheCommentInputContent.replayId = replayId;
		// Looks up a draft matching eventId, hint and replayId under "cache_answer_comment".
		CacheCommentInputContent cacheCommentInputContent1 = SharedSaveUtils.getInstance(getContext()).getCommnetCacheData("cache_answer_comment", cacheCommentInputContent);
		// If a draft is found, its content and hint are restored with the cursor at the end;
		// otherwise the template's hint is used, together with its content field, which this
		// method never sets.
		if(Tools.NotNull(cacheCommentInputContent1)){

			Tools.setTxtClickEmojiContent(etComment,cacheCommentInputContent1.content);

			etComment.setHint(cacheCommentInputContent1.hintContent);
			etComment.setText(Tools.convertNormalStringToSpannableString(getContext(), cacheCommentInputContent1.content));
			etComment.setSelection(cacheCommentInputContent1.content.length());
		}else{
			etComment.setHint(cacheCommentInputContent.hintContent);
			etComment.setText(Tools.convertNormalStringToSpannableString(getContext(),cacheCommentInputContent.content));
			etComment.setSelection(cacheCommentInputContent.content.length());
		}
	}

}
