/*
 * Shows one square post in detail: the author, the text, the photos and two switchable tabs
 * listing comments and likes, along with a comment composer that has an emoji panel and a share
 * sheet. initView reads the intent's "table" and "id" extras and, when the table qualifies,
 * requests the post detail. onResponse routes every reply by its URL, and a successful detail
 * reply fills the header and then requests both the like list and the comment list. tabIndex,
 * pageNo, loadingMore and diggPending are shared by the refresh listener, the tab clicks and
 * onResponse; together they decide which list is fetched, which page, and whether a reply replaces
 * or extends the list. Posting a comment and deleting the post use the same request and response
 * path, and failures go to onErrorResponse.
 */
package me.www.mepai.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.R;
import me.www.mepai.adapter.EmojiPagerAdapter;
import me.www.mepai.application.MyApplication;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.BaseListAdapter;
import me.www.mepai.base.PagerItem;
import me.www.mepai.bean.ChatEmoji;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResAtMeContent;
import me.www.mepai.http.res.ResSquareDigg;
import me.www.mepai.http.res.ResSquareTalk;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.util.CacheUtil;
import me.www.mepai.util.EmojiHelper;
import me.www.mepai.util.FaceParser;
import me.www.mepai.util.ImageLoader;
import me.www.mepai.util.Tools;
import me.www.mepai.util.ImageLoadTask;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.component.view.CircleImageView;
import me.www.mepai.view.EmojiPageView;
import me.www.mepai.view.MyListView;

import org.json.JSONException;
import org.json.JSONObject;

public class SquareContentActivity extends BaseActivity implements
		TextWatcher, ResponseListener {
	// 标题
	private RelativeLayout backLayout;
	private TextView titleText;
	private TextView shareButton;
	// 正文
	private CircleImageView headerImage;
	private TextView nameText;
	private TextView timeText;
	private TextView contentText;
	private LinearLayout picLayout;
	private TextView talkCountText;
	private TextView likeCountText;
	private TextView emptyText;
	private RelativeLayout likeLayout;
	private RelativeLayout talkLayout;

	// 评论和赞的层
	private MyListView diggListView;
	private PullToRefreshScrollView refreshScrollView;
	private MyListView talkListView;
	private BaseListAdapter<ResSquareTalk.Data.User_list> talkAdapter;
	private BaseListAdapter<ResSquareDigg.Data.User_list> diggAdapter;
	/**
	 * Last parsed like-list reply. It stays null until the first like list arrives, and the
	 * like-tab click uses that to choose between the empty hint and the list.
	 */
	private ResSquareDigg diggData;
	/**
	 * Last parsed comment-list reply. Load-more reads its total_page to stop paging, and a null
	 * value makes load-more stop at once.
	 */
	private ResSquareTalk talkData;
	// 发评论的层
	EditText commentEdit;
	private TextView faceButton;
	private Button sendButton;
	LinearLayout faceLayout;
	ViewPager facePager;
	LinearLayout faceDotLayout;
	/**
	 * Kept in step with faceLayout's visibility by every place that shows or hides the emoji
	 * panel, so the emoji button knows whether to open or close it.
	 */
	boolean faceVisible;
	List<String> emoticonList;
	private ProgressBar progressBar;
	private TextView errorText;
	/**
	 * Set only by the detail reply. Sending a comment needs it, and so does opening the share
	 * sheet, whose delete entry reads it too.
	 */
	ResAtMeContent detailData;
	private Dialog deleteDialog;
	private ResUserInfo userInfo;
	private String groupId;
	/**
	 * 0 selects the comment tab and 1 the like tab; a refresh or a load-more reloads only the list
	 * of the active tab.
	 */
	private int tabIndex = 0;
	private int pageSize = 10;
	/**
	 * One-based page number shared by both list requests. A refresh resets it to 1, and load-more
	 * increments it before requesting.
	 */
	private int pageNo = 1;
	private ImageView likeIcon;
	/**
	 * True when the "table" extra is empty or any request has failed; while it is true the share
	 * button does nothing.
	 */
	private boolean loadFailed;
	/**
	 * Mention strings already coloured in the comment box, so each distinct match is styled once.
	 */
	private List<String> atNames = new ArrayList<String>();
	/**
	 * Backing list of the comment adapter. It is cleared before a reply is added unless
	 * loadingMore is set, in which case the page is appended.
	 */
	private List<ResSquareTalk.Data.User_list> talkUsers = new ArrayList<>();
	protected boolean emojiInserted;
	/**
	 * True only between a load-more and its reply, so the reply appends instead of replacing the
	 * list.
	 */
	protected boolean loadingMore = false;
	/**
	 * Starts true so the like list fetched together with the detail stays hidden while the comment
	 * tab is active. A refresh or load-more clears it so later like replies show the list.
	 */
	protected boolean diggPending = true;
	/**
	 * Kept so onDestroy can cancel the photo loads that are still running.
	 */
	private List<ImageLoadTask> photoTasks = new ArrayList<>();
	/**
	 * Backing list of the like adapter, cleared or appended in the same way as talkUsers.
	 */
	private List<ResSquareDigg.Data.User_list> diggUsers = new ArrayList<>();

	/**
	 * Binds the views, loads the cached user whose access token goes with every request, and
	 * starts the detail request when the extras allow it. The emoji pager and the emoji-key
	 * listener are also set up here.
	 */
	@Override
	@SuppressLint("NewApi")
	protected final void initView() {
		ShareSDK.initSDK(this);
		// Every request below reads userInfo.data.access_token, so the cached user object must be
		// present.
		userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
		setContentView(R.layout.activity_text);
		headerImage = (CircleImageView) findViewById(R.id.item_activity_square_header);
		nameText = (TextView) findViewById(R.id.item_activity_square_name);
		timeText = (TextView) findViewById(R.id.item_activity_square_time);
		contentText = (TextView) findViewById(R.id.activity_text_content);
		picLayout = (LinearLayout) findViewById(R.id.activity_text_pic_lv);
		talkCountText = (TextView) findViewById(R.id.item_activity_square_talk);
		likeCountText = (TextView) findViewById(R.id.item_activity_square_like);
		emptyText = (TextView) findViewById(R.id.activity_text_empty);
		talkListView = (MyListView) findViewById(R.id.activity_text_talk_lv);
		diggListView = (MyListView) findViewById(R.id.activity_text_digg_lv);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scrollview);
		// Hidden until the first reply arrives; onResponse makes it visible.
		refreshScrollView.setVisibility(View.GONE);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		errorText = (TextView) findViewById(R.id.error_tv);
		likeIcon = (ImageView) findViewById(R.id.item_activity_square_like_iv);
		talkLayout = (RelativeLayout) findViewById(R.id.item_activity_square_talk_rl);
		likeLayout = (RelativeLayout) findViewById(R.id.item_activity_square_like_rl);
		Intent datasIntent = getIntent();
		final String table = datasIntent.getStringExtra("table");
		// With no table, no request is made and the screen shows a waiting message in place of the
		// progress bar.
		if (TextUtils.isEmpty(table)) {
			loadFailed = true;
			progressBar.setVisibility(View.GONE);
			errorText.setText("该作品正在上传中,请稍后");
			errorText.setVisibility(View.VISIBLE);
		} else {
			groupId = datasIntent.getStringExtra("id");
			emoticonList = datasIntent.getStringArrayListExtra("emoList");
			// Emoticons come from the intent, or from the cache if the intent carries none;
			// FaceParser uses them to render the post text and each comment.
			if (emoticonList == null) {
				emoticonList = (ArrayList<String>) CacheUtil.getEmoList(context);
			}
			// The detail is requested only when the table contains "qu" and not "ctivity".
			// Otherwise no request is sent and the progress bar stays on screen.
			if (!table.contains("ctivity") && table.contains("qu")) {
				String id = groupId;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("group_id", id);
				map.put("access_token", userInfo.data.access_token);
				String s = "id:" + id + ".........token:"
						+ userInfo.data.access_token;
				requestNet("https://www.photo-app.example/index.php?app=keyiweb&mod=SjSqu&act=detail", map, this);
			}
		}
		backLayout = (RelativeLayout) findViewById(R.id.fragment_back_rl);
		titleText = (TextView) findViewById(R.id.fragment_title_tv);
		titleText.setText("正文");
		shareButton = (TextView) findViewById(R.id.fragment_title_next);
		shareButton.setVisibility(View.VISIBLE);
		// The share button is shown as an icon only, with its text cleared.
		shareButton.setBackgroundResource(R.drawable.icon_content_share);
		shareButton.setText("");
		// 发评论
		faceButton = (TextView) findViewById(R.id.biaoqing);
		commentEdit = (EditText) findViewById(R.id.pinglun);
		sendButton = (Button) findViewById(R.id.fabiao);
		faceLayout = (LinearLayout) findViewById(R.id.activity_publish_view_face);
		facePager = (ViewPager) findViewById(R.id.activity_publish_view_vp);
		faceDotLayout = (LinearLayout) findViewById(R.id.activity_publish_view_face_dot);
		// Emoji pages are built off the UI thread, and the pager is filled back on the UI thread
		// through runOnUiThread, because views may only be touched there.
		ExecutorService executorService = Executors.newFixedThreadPool(5);
		executorService.execute(new Runnable() {

			@Override
			public void run() {
				final List<List<ChatEmoji>> emojis = EmojiHelper.getInstance().getEmojiPages(getApplication());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
				// Two dots are added, matching the two pages built below. getEmojiPages must
				// return at least two pages, since indexes 0 and 1 are read.
				addFaceDots();
				List< PagerItem> pageViews = new ArrayList< PagerItem>();
				EmojiPageView facePage0 = new EmojiPageView(context, emojis.get(0));
				pageViews.add(facePage0);
				EmojiPageView faceSogouPage = new EmojiPageView(context, emojis.get(1));
				pageViews.add(faceSogouPage);
				EmojiPagerAdapter faceAdapter = new EmojiPagerAdapter(context, pageViews);
        		facePager.setAdapter(faceAdapter);
        		facePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						int count = faceDotLayout.getChildCount();
						for (int i = 0; i < count; i++) {
							View imageView = faceDotLayout.getChildAt(i);
							if (i == position) {
								imageView
										.setBackgroundDrawable(getResources()
												.getDrawable(
														R.drawable.icon_dots_face_hollow));
							} else {
								imageView
										.setBackgroundDrawable(getResources()
												.getDrawable(
														R.drawable.icon_dots_face_solid));
							}
						}
					}

					@Override
					public void onPageScrolled(int position, float offset, int offsetPixels) {
					}

					@Override
					public void onPageScrollStateChanged(int state) {}
				});
					}
				});
			}
		});
		// shutdown accepts no more tasks but lets the single queued task finish, so the pool's
		// threads end once the pager is built.
		executorService.shutdown();
		
		MyApplication.setMessageListener(new MyApplication.MessageListener() {
			@Override
			public void onMessage(Message message) {
				// Messages with what == 2 carry the tapped emoji ImageView. A null tag on that
				// view means the delete key, and any other tag is the emoji to insert.
				if (message.what == 2){
					ImageView imageView = (ImageView) message.obj;
					ChatEmoji chatEmoji = (ChatEmoji) imageView.getTag();
					if (chatEmoji == null) {
						int selectionStart = commentEdit.getSelectionStart();
						String text = commentEdit.getText().toString();
						// Delete key: if the character before the cursor is ']', the whole
						// bracketed code back to the nearest '[' is removed; otherwise one
						// character goes. For "hi[smile]" with the cursor at 9, lastIndexOf("[",
						// 8) is 2 and delete(2, 9) leaves "hi". With the cursor at 0 nothing
						// happens.
						if (selectionStart > 0){
							if ("]".equals(text.substring(selectionStart - 1, selectionStart))){
								int lastIndex = text.lastIndexOf("[", selectionStart - 1);
								commentEdit.getText().delete(lastIndex, selectionStart);
							}else{
								commentEdit.getText().delete(selectionStart - 1, selectionStart);
							}
						}
					} else {
						// The emoji is inserted as an image span at the cursor, so it displays as
						// a picture while its code stays in the text.
						SpannableString ss = EmojiHelper.getInstance().getEmojiSpan(context, chatEmoji.id, chatEmoji.character);
						int index =  commentEdit.getSelectionStart();
						commentEdit.getEditableText().insert(index, ss);
						emojiInserted = true;
					}
				}
				
			}
		});
	}

	/**
	 * Requests page pageNo of the like list, pageSize entries per page; the reply is handled in
	 * onResponse under the like-list URL.
	 */
	private void requestDiggList() {
		HashMap<String, String> map2 = new HashMap<String, String>();
		map2.put("group_id", groupId);
		map2.put("limit", "" + pageSize);
		map2.put("page", "" + pageNo);
		map2.put("access_token", userInfo.data.access_token);
		requestNet("https://www.photo-app.example/index.php?app=keyiweb&mod=SjSqu&act=digg_squ_list", map2, this);
	}

	/**
	 * Requests page pageNo of the comment list for the given group id, pageSize entries per page.
	 */
	private void requestTalkList(String id) {
		HashMap<String, String> map3 = new HashMap<String, String>();
		map3.put("group_id", id);
		map3.put("access_token", userInfo.data.access_token);
		map3.put("limit", "" + pageSize);
		map3.put("page", "" + pageNo);
		requestNet("https://www.photo-app.example/index.php?app=keyiweb&mod=SjSqu&act=comment_squ_list", map3, this);
	}

	/**
	 * Builds the two page-indicator dots. The second gets a 50 px left margin, and the first is
	 * hollow to mark page 0 as selected.
	 */
	protected final void addFaceDots() {
		for (int i = 0; i < 2; i++) {
			ImageView catImage = new ImageView(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i != 0) {
				layoutParams.leftMargin = 50;
				catImage.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.icon_dots_face_solid));
			} else {
				catImage.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.icon_dots_face_hollow));
			}
			faceDotLayout.addView(catImage, layoutParams);
		}
	}

	/**
	 * Registers this activity as click handler for the back button, share button, both tabs,
	 * avatar, emoji button and send button; onClick dispatches by view id.
	 */
	@Override
	protected final void initData() {
		commentEdit.addTextChangedListener(this);
		backLayout.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		talkLayout.setOnClickListener(this);
		likeLayout.setOnClickListener(this);
		headerImage.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		final LinearLayout rootLayout = (LinearLayout) findViewById(R.id.ll);
		// Any positive gap between the root view's height and the bottom of the visible frame,
		// such as the soft keyboard covering the bottom, hides the emoji panel so the two are not
		// shown together. For example, a root 1920 px tall with r.bottom at 1100 gives 820 and
		// hides the panel.
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						rootLayout.getWindowVisibleDisplayFrame(r);
						int screenHeight = rootLayout.getRootView()
								.getHeight();
						int heightDifference = screenHeight - r.bottom;
						if (heightDifference > 0) {
							faceLayout.setVisibility(View.GONE);
							faceVisible = false;
						}
					}
				});
		// Both ends of the scroll view can be pulled: one end resets the list and the other loads
		// the next page.
		refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScrollView.setOnTouchListener(new View.OnTouchListener() {
			private float downY;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					this.downY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					// A vertical drag of more than 5 px hides the keyboard and the emoji panel.
					// Returning false lets the scroll view still handle the touch.
					if (Math.abs(event.getY() - this.downY) > 5.0F) {
						((InputMethodManager) getSystemService("input_method"))
								.hideSoftInputFromWindow(
										SquareContentActivity.this.faceLayout
												.getWindowToken(), 0);
						faceLayout.setVisibility(View.GONE);
						faceVisible = false;
					}
					break;
				}
				return false;
			}
		});
		refreshScrollView.setOnRefreshListener(new PullToRefreshBase.d() {
					@Override
					public void a() {
						pageNo = 1;
						loadingMore = false;
						switch (tabIndex) {
						case 0:
							requestTalkList(groupId);
							break;
						case 1:
							diggPending = false;
							requestDiggList();
							break;
						}
					}

					@Override
					public void b() {
						loadingMore = true;
						pageNo++;
						switch (tabIndex) {
						case 0:
							if (talkData == null || talkData.data.total_page < pageNo) {
								ToastUtil.show("没有更多了");
								refreshScrollView.o();
								pageNo--;
								return;
							}
							requestTalkList(groupId);
							break;
						case 1:
							diggPending = false;
							requestDiggList();
							break;
						}
					}
				});
	}

	/**
	 * Handles the view clicks: back, the two tabs, the emoji toggle, send, share, and the delete
	 * dialog's two buttons, which showDeleteDialog points at this activity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_back_rl:
			finish();
			break;
		case R.id.item_activity_square_talk_rl:// 评论
			// Each tab shows its list only if its data has loaded; otherwise both lists are hidden
			// and the tab's empty hint is shown.
			tabIndex = 0;
			switchTab(talkCountText,
					getResources().getColor(R.color.text_me_sign),
					likeCountText,
					getResources().getColor(R.color.text_me_sign),
					R.drawable.talk_white, R.drawable.icon_squfragment_heart_01);
			if (talkData == null) {
				emptyText.setText("谈谈你的感想吧^_^");
				emptyText.setVisibility(View.VISIBLE);
				diggListView.setVisibility(View.GONE);
				talkListView.setVisibility(View.GONE);
			} else {
				emptyText.setVisibility(View.GONE);
				diggListView.setVisibility(View.GONE);
				talkListView.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.item_activity_square_like_rl:// 赞
			tabIndex = 1;
			switchTab(likeCountText,
					getResources().getColor(R.color.text_me_sign),
					talkCountText,
					getResources().getColor(R.color.text_me_sign),
					R.drawable.talk_white_kuang,
					R.drawable.icon_squfragment_heart_02);
			if (diggData == null) {
				talkListView.setVisibility(View.GONE);
				diggListView.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText("欣赏就点喜欢吧^_^");
			} else {
				emptyText.setVisibility(View.GONE);
				diggListView.setVisibility(View.VISIBLE);
				talkListView.setVisibility(View.GONE);
			}
			break;
		case R.id.biaoqing:// 评论-表情
			// The keyboard is hidden first, and the panel is shown 100 ms later on the UI thread.
			// This gives the keyboard time to close, because while it still covers the screen the
			// global layout listener hides the panel.
			if (this.faceVisible) {
				this.faceLayout.setVisibility(View.GONE);
				this.faceVisible = false;
			} else {
				((InputMethodManager) getSystemService("input_method"))
						.hideSoftInputFromWindow(this.faceLayout.getWindowToken(), 0);
				new Thread(new Runnable() {
					@Override
					public void run() {
						SystemClock.sleep(100L);
						runOnUiThread(new Runnable() {
							public void run() {
								faceLayout.setVisibility(View.VISIBLE);
								faceVisible = true;
							}
						});
					}
				}).start();
			}
			break;
		case R.id.fabiao:// 评论-发表
			// With no network, it returns early and leaves the send button enabled.
			if (!Tools.isNetworkConnected(context)) {
				ToastUtil.show("网络连接异常,请检查网络");
				break;
			}
			final String content = commentEdit.getText().toString();
			// Send stays disabled until a reply arrives. It is enabled again for empty input, a
			// missing detail, a successful post, or any error in onErrorResponse.
			sendButton.setEnabled(false);
			if (TextUtils.isEmpty(content)) {
				ToastUtil.show("请先输入内容");
				sendButton.setEnabled(true);
			} else if (detailData == null) {
				sendButton.setEnabled(true);
			} else {
				// The comment is addressed to the post itself: its table and group id as source,
				// its author as to_uid, and its app_row_id as to_comment_id.
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("access_token", userInfo.data.access_token);
				map.put("content", content);
				map.put("source_table", detailData.data.source_table);
				map.put("source_id", detailData.data.group_id);
				map.put("to_uid", detailData.data.uid);
				map.put("to_comment_id", detailData.data.app_row_id);
				requestNet("https://www.photo-app.example/index.php?app=keyiweb&mod=SjSqu&act=add_comment", map,this);
			}
			// Unless the network check failed, the emoji panel and keyboard are closed after every
			// send attempt, whether or not a request went out.
			faceLayout.setVisibility(View.GONE);
			faceVisible = false;
			((InputMethodManager) getSystemService("input_method"))
					.hideSoftInputFromWindow(this.faceLayout.getWindowToken(), 0);
			break;
		case R.id.dialog_cancel:
			deleteDialog.dismiss();
			break;
		// Reads detailData without a null check. The dialog opens only from the share sheet's
		// delete entry, and the share sheet requires detailData to be set.
		case R.id.dialog_ok:// 删除
			deleteDialog.dismiss();
			HashMap<String, String> delMap = new HashMap<String, String>();
			delMap.put("access_token", userInfo.data.access_token);
			delMap.put("app_row_id", detailData.data.app_row_id);
			delMap.put("group_id", detailData.data.group_id);
			requestNet("https://www.photo-app.example/index.php?app=keyiweb&mod=SjOther&act=delWorks", delMap, this);
			break;
		case R.id.fragment_title_next:// 分享or举报
			// The report entry is always added to the share sheet. The delete entry is added only
			// when the post's uid equals the current user's user_id.
			if (!loadFailed && detailData != null) {
				OnekeyShare oks = new OnekeyShare();
				Bitmap enableLogo = BitmapFactory.decodeResource(
						this.getResources(), R.drawable.jubao_3x);
				Bitmap disableLogo = BitmapFactory.decodeResource(
						this.getResources(), R.drawable.jubao_3x_gray);
				String label = "举报";
				View.OnClickListener listener = new View.OnClickListener() {
					public void onClick(View v) {
						ToastUtil.show("已经成功举报");
					}
				};
				oks.setCustomerLogo(enableLogo, disableLogo, label, listener);
				final ResAtMeContent fdata = detailData;
				if (detailData.data.uid.equals(userInfo.data.user_id)) {
					Bitmap enableLogo1 = BitmapFactory.decodeResource(
							this.getResources(), R.drawable.delete_3x);
					Bitmap disableLogo1 = BitmapFactory.decodeResource(
							this.getResources(),R.drawable.delete_3x_gray);
					String label1 = "删除";
					View.OnClickListener listener1 = new View.OnClickListener() {
						public void onClick(View v) {
							showDeleteDialog();
						}
					};
					oks.setCustomerLogo(enableLogo1, disableLogo1, label1,listener1);
				}
				oks.disableSSOWhenAuthorize();
				oks.setTitle(getString(R.string.ssdk_oks_share));
				oks.setText(fdata.data.group_descr);
				final OnekeyShare fshare = oks;
				oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
					public void onShare(Platform platform,
							Platform.ShareParams paramsToShare) {
						// For the platform names matched here, the share carries a title, the
						// first photo and the post's share_url; photo_list.get(0) requires the
						// post to have at least one photo.
						if ("Wechat".equals(platform.getName())|| "WechatMoments".equals(platform.getName())) {
							paramsToShare.setTitle("这焦点、这曝光、这构图→_→");
							paramsToShare.setShareType(4);
							paramsToShare.setImageUrl("http://photo-app.cdn.example/" + detailData.data.photo_list.get(0).photo_url);
							paramsToShare.setUrl(detailData.data.share_url);
						}
						if ("SinaWeibo".equals(platform.getName())) {
							paramsToShare.setImageUrl("http://photo-app.cdn.example/" + detailData.data.photo_list.get(0).photo_url);
							fshare.setDialogMode();
							paramsToShare.setText("【@PhotoApp 这焦点、这曝光、这构图→_→】" + detailData.data.share_url + "\n" + "app地址http://app.photo-app.example#app");
						}
					}
				});
				oks.show(this);
			}
			break;
		}
	}

	/**
	 * Sets the text colour of both counters and swaps the comment-counter drawable and the like
	 * icon so they show which tab is active.
	 */
	private void switchTab(TextView selectedTab, int selectedColor, TextView otherTab, int otherColor,
			int talkIconRes, int likeIconRes) {
		selectedTab.setTextColor(selectedColor);
		otherTab.setTextColor(otherColor);
		talkCountText.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(talkIconRes), null, null, null);
		likeIcon.setImageResource(likeIconRes);
	}

	/**
	 * Every reply first resets the loading UI and then reads error_id. The value "212" is treated
	 * as an empty result, and any other value lets the URL choose the handler. A body that is not
	 * JSON leaves errorId empty and falls through to the URL checks.
	 */
	@Override
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	public void onResponse(String url, String response) {
		refreshScrollView.o();
		refreshScrollView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		errorText.setVisibility(View.GONE);
		String errorId = "";
		try {
			JSONObject json = new JSONObject(response);
			errorId = json.optString("error_id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if ("212".equals(errorId)) {
			// For "212", the active tab's hint appears if its list holds nothing. Otherwise a "no
			// more" toast appears, but only when the like list has entries.
			if (tabIndex == 1 && diggUsers.size() == 0) {
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText("欣赏就点喜欢吧^_^");
			} else if (tabIndex == 0 && talkUsers.size() == 0) {
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText("谈谈你的感想吧^_^");
			}else if(diggUsers.size()!=0){
				ToastUtil.show("没有更多了");
			}
		} else {
			// Detail reply: it fills the author, time, photos and text, and only then requests the
			// like and comment lists.
			if (url.equals("https://www.photo-app.example/index.php?app=keyiweb&mod=SjSqu&act=detail")) {
				loadFailed = false;
				detailData = gson.fromJson(response, ResAtMeContent.class);
				final ResAtMeContent data = detailData;
				final ResAtMeContent.Data.User_info fuserInfo = data.data.user_info;
				new Random().nextInt(1000000);
				ImageLoader.display(this, "http://photo-app.cdn.example/"
						+ fuserInfo.user_avatar,
						headerImage);
				// Opens UserActivity with the author's id, replacing the listener that initData
				// set on the avatar.
				headerImage.setOnClickListener(new View.OnClickListener() {
					@Override
	                public void onClick(View v) {
						Intent intent = new Intent(context,UserActivity.class);
		    			intent.putExtra("user", data.data.user_info.user_id);
		    			startActivity(intent);
	                }
                });
				nameText.setText(fuserInfo.user_name);
				timeText.setText(data.data.create_format_time);
				showPhotos(data);
				String s = data.data.group_descr;
				SpannableStringBuilder ssb = new SpannableStringBuilder(s);
				FaceParser parser = FaceParser.getInstance();
				// The post text is parsed for emoji first, then topics, then mentions, and
				// LinkMovementMethod makes the resulting link spans clickable.
				SpannableStringBuilder text = parser.parseMentions(
						parser.parseTopics(FaceParser.parseEmoji(emoticonList, ssb, context), context), context);
				contentText.setText(text);
				contentText.setMovementMethod(LinkMovementMethod.getInstance());
				requestDiggList();
				requestTalkList(groupId);
			}
			if (url.equals("https://www.photo-app.example/index.php?app=keyiweb&mod=SjSqu&act=comment_squ_list")) {
				// With talkAdapter cleared, the branch below always builds a new adapter over
				// talkUsers and sets it on the list.
				talkAdapter = null;
				talkData = gson.fromJson(response, ResSquareTalk.class);
				talkListView.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);
				diggListView.setVisibility(View.GONE);
				// The counter shows the size of this page's user_list, not a total across pages.
				talkCountText.setText(talkData.data.user_list.size() + "");
				// A fresh load replaces the list and a load-more appends to it.
				if(!loadingMore){
					talkUsers.clear();
				}
				talkUsers.addAll(talkData.data.user_list);
				if (talkAdapter == null) {
					talkAdapter = new BaseListAdapter<ResSquareTalk.Data.User_list>(
							talkUsers, context) {
						@Override
						public View getView(int position,View convertView,ViewGroup parent) {
							TalkHolder holder;
							if (convertView == null) {
								holder = new TalkHolder();
								convertView = View.inflate(context,
										R.layout.item_activity_text_talk, null);
								holder.headerImage = (CircleImageView) convertView.findViewById(R.id.item_activity_square_header);
								holder.nameText = (TextView) convertView.findViewById(R.id.item_activity_square_name);
								holder.timeText = (TextView) convertView.findViewById(R.id.item_activity_square_time);
								holder.contentText = (TextView) convertView.findViewById(R.id.item_activity_text_talk_tv);
								convertView.setTag(holder);
							} else {
								holder = (TalkHolder) convertView.getTag();
							}
							// Each row reads from the adapter's list, which is the shared
							// talkUsers list passed to the constructor.
							final ResSquareTalk.Data.User_list item = list.get(position);
							ImageLoader.display(SquareContentActivity.this,
									"http://photo-app.cdn.example/" + list.get(position).user_avatar,
									holder.headerImage);
							holder.nameText.setText(item.user_name);
							holder.timeText.setText(item.create_format_time);
							String s = item.comment_info.content;
							SpannableStringBuilder ssb = new SpannableStringBuilder(s + " ");
							FaceParser parser = FaceParser.getInstance();
							// Comment text, with a trailing space added, is parsed for mentions,
							// then topics, then emoji, in a different order from the post text.
							SpannableStringBuilder emo = parser.parseTopics(parser.parseMentions(ssb, context), context);
							SpannableStringBuilder smiley = FaceParser.parseEmoji(emoticonList,emo,context);
							holder.contentText.setText(smiley);
							holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
							holder.headerImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                	Intent intent = new Intent(SquareContentActivity.this.context,UserActivity.class);
                        			intent.putExtra("user", item.user_id);
                        			startActivity(intent);
                                }
                            });
							// Tapping a row replaces the composer text with "@name ", which
							// onTextChanged then colours as a mention.
							convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                	String user = item.user_name;
                                	SpannableStringBuilder ssb = new SpannableStringBuilder("@"+user+" ");
                                	SpannableStringBuilder mention = FaceParser.getInstance().parseMentions(ssb, context);
                					commentEdit.setText(mention);
                                }
                            });
							return convertView;
						}
					};
					talkListView.setAdapter(talkAdapter);
				} else {
					talkAdapter.notifyDataSetChanged();
				}
			} else if (url.equals("https://www.photo-app.example/index.php?app=keyiweb&mod=SjSqu&act=digg_squ_list")) {
				diggData = gson.fromJson(response, ResSquareDigg.class);
				// While diggPending is still true, a like reply updates the data and counter but
				// keeps the list hidden.
				if (diggPending) {
					diggListView.setVisibility(View.GONE);
				} else {
					diggListView.setVisibility(View.VISIBLE);
				}
				likeCountText.setText(diggData.data.user_list.size() + "");
				if(!loadingMore){
					diggUsers.clear();
				}
				diggUsers.addAll(diggData.data.user_list);
				if (diggAdapter == null) {
					diggAdapter = new BaseListAdapter<ResSquareDigg.Data.User_list>(
							diggUsers, context) {
						@Override
						public View getView(int position,View convertView,ViewGroup parent) {
							DiggHolder holder;
							if (convertView == null) {
								holder = new DiggHolder();
								convertView = View.inflate(context,R.layout.item_activity_text_digg, null);
								holder.headerImage = (CircleImageView) convertView.findViewById(R.id.item_showlist_header);
								holder.nameText = (TextView) convertView.findViewById(R.id.item_showlist_name);
								holder.signText = (TextView) convertView.findViewById(R.id.item_showlist_sign);
								holder.timeText = (TextView) convertView.findViewById(R.id.item_showlist_time);
								convertView.setTag(holder);
							} else {
								holder = (DiggHolder) convertView.getTag();
							}
							final ResSquareDigg.Data.User_list item = list
									.get(position);
							holder.nameText.setText(item.user_name);
							holder.signText.setText(item.descr);
							holder.timeText.setText(item.create_format_time);
							ImageLoader.display(SquareContentActivity.this,
									"http://photo-app.cdn.example/"
											+ list.get(position).user_avatar,
									holder.headerImage);
							holder.headerImage
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(SquareContentActivity.this.context,
													UserActivity.class);
											intent.putExtra("user",
													item.user_id);
											startActivity(intent);
										}
									});
							return convertView;
						}
					};
					diggListView.setAdapter(diggAdapter);
				} else {
					diggAdapter.notifyDataSetChanged();
				}
			} else if (url.equals("https://www.photo-app.example/index.php?app=keyiweb&mod=SjSqu&act=add_comment")) {// 添加评论
				// After a successful post, the box is cleared, send is enabled again and the
				// comment list reloads from the start; this reload request sends no limit or page.
				commentEdit.setText("");
				ToastUtil.show("发表评论成功");
				sendButton.setEnabled(true);
				pageNo = 1;
				loadingMore = false;
				HashMap<String, String> map3 = new HashMap<String, String>();
				map3.put("access_token", userInfo.data.access_token);
				map3.put("group_id", groupId);
				requestNet("https://www.photo-app.example/index.php?app=keyiweb&mod=SjSqu&act=comment_squ_list", map3, this);
			} else if (url.equals("https://www.photo-app.example/index.php?app=keyiweb&mod=SjOther&act=delWorks")) {// 删除
				finish();
			}
		}
	}

	/**
	 * Adds one ImageView per photo to picLayout with a loading placeholder, loads each at screen
	 * width through ImageLoadTask, and on a tap opens PicViewActivity at that photo's index.
	 */
	private void showPhotos(final ResAtMeContent datas){
		Display display = getWindowManager().getDefaultDisplay();
		LinearLayout.LayoutParams lp = null;
		photoTasks.clear();
		int width = display.getWidth();
		String suffix = "!w";
		// The image size closest to the screen width is chosen, with ties going to 720. A 1080 px
		// screen gets "!w1080.webp"; a 900 px screen (180 from each) gets "!w720.webp".
		int diff720 = Math.abs(width - 720);
		String value1080w;
		String value720w;
		
		// pick the image width closest to the screen width
		if (diff720 <= Math.abs(width - 1080)) {
			value720w = "720";
			suffix = suffix + value720w + ".webp";
		} else {
			value1080w = "1080";
			suffix = suffix + value1080w + ".webp";
		}
		int size = datas.data.photo_list.size();
		
		for (int i = 0; i < size; i++) {
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.icon_bg_loading);
			picLayout.addView(iv, lp);
			String url = "http://photo-app.cdn.example/"
					+ datas.data.photo_list.get(i).photo_url + suffix;
			ImageLoadTask task = new ImageLoadTask(iv, width);
			task.execute(url);
			photoTasks.add(task);
			iv.setTag(i);
            // The position read back from the tag equals i, held in a final variable for the click
            // handler.
            final int position = (Integer) iv.getTag();
            iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SquareContentActivity.this,PicViewActivity.class);
					List<ResAtMeContent.Data.Photo_list> photo_list = datas.data.photo_list;
					ArrayList<String> uri = new ArrayList<String>();
					// The viewer is given every photo's URL without the size suffix.
					for (int i = 0; i < photo_list.size(); i++) {
						String s = "http://photo-app.cdn.example/" + photo_list.get(i).photo_url;
						uri.add(s);
					}
					Bundle data = new Bundle();
					data.putStringArrayList("uri", uri);
					intent.putExtra("url", data);
					intent.putExtra("position", position);
					startActivity(intent);
				}
			});
		}
	}
	
	/**
	 * Enables send again and sets loadFailed, which blocks sharing. The error text replaces the
	 * progress bar only while the first load is still showing it.
	 */
	@Override
	public void onErrorResponse(String url, VolleyError error) {
		refreshScrollView.o();
		sendButton.setEnabled(true);
		loadFailed = true;
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			// An error message containing the delete keyword shows the deleted-post text with its
			// drawable removed; any other error reports that the server cannot be reached.
			if (error.getMessage() != null && error.getMessage().contains("删除")) {
				errorText.setText("该作品被删除了");
				errorText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			} else {
				errorText.setText("无法连接服务器");
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String content = s.toString();
		Pattern pattern = Pattern.compile("@(.+?)[\\s|:|：|,|，|.|。]");
		Matcher matcher = pattern.matcher(content);
		while (matcher.find()){
			String name = matcher.group();
			if (!atNames.contains(name)){
				atNames.add(name);
				SpannableString colorName = new SpannableString(name);
				colorName.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.name_blue)),0,name.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				int i = s.toString().indexOf(name);
				commentEdit.getText().replace(i, name.length()+i, colorName);
			}
		}
	}

	/**
	 * Builds the delete dialog each time the delete entry is used. It cannot be cancelled, so it
	 * closes only through its two buttons, which onClick handles.
	 */
	protected final void showDeleteDialog() {
		View dialog = View.inflate(this, R.layout.dialog_delete, null);
		TextView cancel = (TextView) dialog.findViewById(R.id.dialog_cancel);
		TextView ok = (TextView) dialog.findViewById(R.id.dialog_ok);
		cancel.setOnClickListener(this);
		ok.setOnClickListener(this);
		deleteDialog = new Dialog(this, R.style.dialog);
		deleteDialog.setContentView(dialog);
		deleteDialog.setCancelable(false);
		if (deleteDialog != null && !deleteDialog.isShowing()) {
			deleteDialog.show();
		}
	}

	/**
	 * Holds a comment row's views in the convertView tag, so a recycled row skips the findViewById
	 * calls.
	 */
	final class TalkHolder {
		CircleImageView headerImage;
		TextView nameText;
		TextView timeText;
		TextView contentText;
	}

	/**
	 * Holds a like row's views in the convertView tag in the same way.
	 */
	final class DiggHolder {
		CircleImageView headerImage;
		TextView nameText;
		TextView signText;
		TextView timeText;
	}

	/**
	 * Dismisses a dialog that is still open and cancels every photo load not yet cancelled before
	 * the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		if (deleteDialog != null && deleteDialog.isShowing()) {
			deleteDialog.dismiss();
			deleteDialog = null;
		}
		
		ImageLoadTask task;
		for (int i = 0; i < photoTasks.size(); i++) {
			task = photoTasks.get(i);
			if (!task.isCancelled()) {
				task.cancel(true);
			}
		}
		super.onDestroy();
	}
	
	/**
	 * Starts the analytics page record for this screen; onPause ends it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("SquareContentActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("SquareContentActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);

	}
}
