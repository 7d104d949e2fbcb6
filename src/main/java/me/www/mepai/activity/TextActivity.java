/*
 * Shows one feed post in full, with its author, its text, its pictures, and tabs that switch
 * between the comment list and the list of users who liked it. It also offers a comment box with
 * an emoji panel, plus a share sheet that can report the post or, for its owner, delete it.
 * initView reads the post from the launching Intent, renders it and fires the comment-list and
 * like-list requests; initData then wires listeners onto the views initView found, so it must run
 * after initView. Every network reply comes back through onResponse or onErrorResponse and is
 * routed by its request URL. The fields talkData, diggData and tabIndex are what let clicks and
 * replies agree on which list is shown.
 */
package me.www.mepai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import me.www.mepai.http.res.ResSquare;
import me.www.mepai.http.res.ResSquareDigg;
import me.www.mepai.http.res.ResSquareTalk;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.util.EmojiHelper;
import me.www.mepai.util.FaceParser;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.component.view.CircleImageView;
import me.www.mepai.view.EmojiPageView;
import me.www.mepai.view.MyListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, text watcher and network listener, so views, the dialog and
 * requestNet all report back into the methods below.
 */
public class TextActivity extends BaseActivity implements TextWatcher,
		ResponseListener {
	
	/**
	 * Cached login info; its access_token goes into every request, and its user_id decides whether
	 * the share sheet offers deletion.
	 */
	private ResUserInfo userInfo;
	
	/** 返回*/
	private RelativeLayout backLayout;
	private TextView titleView;
	private TextView nextView;
	
	/** 图像*/
	CircleImageView headerView;
	private TextView nameView;
	private TextView timeView;
	
	
	/** 图片*/
	private LinearLayout picContainer;
	private TextView contentView;
	private TextView talkCountView;
	private TextView likeCountView;
	
	/** 评论*/
	private RelativeLayout talkLayout;
	private RelativeLayout likeLayout;
	private ImageView likeIcon;
	private TextView emptyView;
	private ProgressBar progressBar;
	private TextView errorView;
	private MyListView talkListView;
	private MyListView diggListView;
	private PullToRefreshScrollView scrollView;
	
    /** 评论布局*/
	private TextView faceButton;//表情按钮
	private Button sendButton;//发表按钮
	EditText commentInput;
	ViewPager facePager;
	LinearLayout faceDots;
	LinearLayout facePanel;
	
	/**
	 * Set when an emoji span has been put into the comment box.
	 */
	protected boolean emojiInserted;
	private BaseListAdapter<ResSquareTalk.Data.User_list> talkAdapter;
	private BaseListAdapter<ResSquareDigg.Data.User_list> diggAdapter;
	private Dialog deleteDialog;

	/**
	 * Only ever set to true, by onErrorResponse.
	 */
	private boolean loadFailed;
	/**
	 * Parsed comment-list reply; stays null until the first successful comment response, which the
	 * talk tab checks before building its list.
	 */
	private ResSquareTalk talkData;
	/**
	 * Parsed like-list reply; stays null until its response arrives, and the like tab shows the
	 * empty hint while it is null.
	 */
	private ResSquareDigg diggData;
	/**
	 * 0 while the comment tab is selected and 1 for the like tab; onResponse uses it to pick the
	 * empty-state text.
	 */
	private int tabIndex = 0;
	protected boolean faceShown = false;//表情面板是否显示
	ResSquare.Data.FeedList feed;

	/**
	 * Mention strings already coloured blue, each including its trailing separator; the mention
	 * watcher skips these so its own edit does not recolour them again.
	 */
	private List<String> mentionedNames = new ArrayList<String>();
	/**
	 * Ensures the mention watcher is attached to the comment box only once.
	 */
	private boolean mentionWatcherAdded = false;
	/**
	 * Emoji names passed in by the caller, used by FaceParser to turn text codes into images.
	 */
	private List<String> emoList;
	
	@Override
	protected final void initData() {
		commentInput.addTextChangedListener(this);
		backLayout.setOnClickListener(this);
		nextView.setOnClickListener(this);
		talkLayout.setOnClickListener(this);
		likeLayout.setOnClickListener(this);
		headerView.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		
		//软键盘弹出时隐藏表情面板
		final LinearLayout rootLayout = (LinearLayout) findViewById(R.id.ll);
		// Compares the root view's height with the bottom of the visible window area: with a 1920
		// px root and a visible bottom of 1200, the gap of 720 means the keyboard is up, so the
		// emoji panel is hidden to avoid stacking both.
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				rootLayout.getWindowVisibleDisplayFrame(rect);
				if (rootLayout.getRootView().getHeight() - rect.bottom > 0) {
					facePanel.setVisibility(View.GONE);
				}
			}
		});
		
		// Allows pulling from either end, and onResponse and onErrorResponse both end the refresh
		// animation.
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		//滑动时收起键盘和表情面板
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			private float downY;

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					// Movement of more than 5 px from the touch-down point counts as a scroll and
					// collapses the keyboard and panel; taps below that leave them alone.
					if (Math.abs(event.getY() - downY) > 5.0F) {
						((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
								.hideSoftInputFromWindow(facePanel.getWindowToken(), 0);
						facePanel.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
				// Returning false leaves the event unconsumed, so the pull-to-refresh view still
				// scrolls.
				return false;
			}
		});
	}

	@Override
	protected final void initView() {
		ShareSDK.initSDK(this);

        // The access_token and user_id are read from this object later without a null check, so a
        // cached user must exist.
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");

		setContentView(R.layout.activity_text);
		// The post must arrive as a Serializable extra named "data"; almost every later step
		// dereferences it.
		feed = (ResSquare.Data.FeedList)getIntent().getSerializableExtra("data");
		emoList = getIntent().getStringArrayListExtra("emoList");
		
		
		//头像
		headerView = (CircleImageView)findViewById(R.id.item_activity_square_header);
		nameView=(TextView)findViewById(R.id.item_activity_square_name);
		timeView=(TextView)findViewById(R.id.item_activity_square_time);
		
		//内容
		contentView=(TextView)findViewById(R.id.activity_text_content);
		
		picContainer=(LinearLayout)findViewById(R.id.activity_text_pic_lv);
		
		//喜欢评论
		talkCountView=(TextView)findViewById(R.id.item_activity_square_talk);
		likeCountView=(TextView)findViewById(R.id.item_activity_square_like);
		emptyView=(TextView)findViewById(R.id.activity_text_empty);
		talkListView=(MyListView)findViewById(R.id.activity_text_talk_lv);
		diggListView=(MyListView)findViewById(R.id.activity_text_digg_lv);
		scrollView=(PullToRefreshScrollView)findViewById(R.id.scrollview);
		scrollView.setVisibility(View.GONE);
		errorView=(TextView)findViewById(R.id.error_tv);
		
		likeIcon=(ImageView)findViewById(R.id.item_activity_square_like_iv);
		
		talkLayout=(RelativeLayout)findViewById(R.id.item_activity_square_talk_rl);
		likeLayout=(RelativeLayout)findViewById(R.id.item_activity_square_like_rl);
		
		progressBar=(ProgressBar)findViewById(R.id.pb);
		
		backLayout=(RelativeLayout)findViewById(R.id.fragment_back_rl);
		titleView=(TextView)findViewById(R.id.fragment_title_tv);
		nextView=(TextView)findViewById(R.id.fragment_title_next);
		titleView.setText("正文");
		nextView.setVisibility(View.VISIBLE);
		nextView.setBackgroundResource(R.drawable.icon_content_share);
		nextView.setText("");

		// Non-2 messages are taken to carry a Bitmap, which becomes the author's avatar.
		MyApplication.getInstance().setMessageListener(new MyApplication.MessageListener() {
			@Override
			public void onMessage(Message message) {
				if (message.what != 2) {
					Bitmap bitmap = (Bitmap) message.obj;
					headerView.setImageBitmap(bitmap);
				}
			}
		});
		
		//填充内容
		nameView.setText(feed.userInfo.user_name);
		timeView.setText(feed.publish_time);
		
		String content = feed.source.content;
		// FaceParser runs its passes in sequence, each returning the builder for the next:
		// mentions, links, emoji, then topics.
		SpannableStringBuilder ssb = new SpannableStringBuilder(content + " ");

			FaceParser parser = FaceParser.getInstance();

				ssb = parser.parseMentions(ssb, context);
				ssb = parser.parseLinks(ssb, context);
				ssb = FaceParser.parseEmoji(emoList , ssb, context);
					ssb = parser.parseTopics(ssb, context);

		contentView.setText(ssb);
		MovementMethod method = LinkMovementMethod.getInstance();
		// LinkMovementMethod is what makes the clickable spans added by the parsers respond to
		// taps.
		contentView.setMovementMethod(method);
		
		loadPics();
		
		// This uses the comment count carried in the post; showTalkList overwrites it with the
		// size of the list the server returns.
		talkCountView.setText(feed.comment_list.size()+"");
		if (feed.comment_list.size() == 0) {
			emptyView.setText("谈谈你的感想吧^_^");
			emptyView.setVisibility(View.VISIBLE);
		}
		likeCountView.setText(feed.feed_digg_user_list.size()+"");
		//编辑评论
		faceButton = (TextView)findViewById(R.id.biaoqing);
		commentInput = (EditText)findViewById(R.id.pinglun);
		sendButton = (Button)findViewById(R.id.fabiao);
		facePanel = (LinearLayout) findViewById(R.id.activity_publish_view_face);
		
		// Emoji pages are built on a worker thread so the UI thread doesn't stall.
		ExecutorService pool = Executors.newFixedThreadPool(5);
		pool.execute(new Runnable() {
			
			@Override
			public void run() {
				final List<List<ChatEmoji>> pages = EmojiHelper.getInstance().getEmojiPages(getApplication());
				// Views may only be touched on the UI thread, so the pager is assembled there once
				// the pages are ready.
				runOnUiThread(new Runnable() {
				@Override
				public void run() {
				facePager = (ViewPager) findViewById(R.id.activity_publish_view_vp);
		        faceDots = (LinearLayout) findViewById(R.id.activity_publish_view_face_dot);
		        addFaceDots();

				List<PagerItem> views = new ArrayList<PagerItem>();
				// Exactly two pages are shown, so getEmojiPages must return at least two, and the
				// count matches the two dots from addFaceDots.
				EmojiPageView view = new EmojiPageView(context, pages.get(0));
				views.add(view);
				view = new EmojiPageView(context, pages.get(1));
				views.add(view);
				
				EmojiPagerAdapter adapter = new EmojiPagerAdapter(context, views);
				facePager.setAdapter(adapter);
				facePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					
					@Override
					public void onPageSelected(int position) {
						int count = faceDots.getChildCount();
						for (int i=0; i<count; i++) {
							View dot = faceDots.getChildAt(i);
							if (i != position)
								dot.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_solid));
							else
								dot.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_hollow));
						}
					}
					
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						
					}
					
					@Override
					public void onPageScrollStateChanged(int state) {
						
					}
				});

			}
				});
			}
		});
		// shutdown lets the already-submitted task finish and then lets the pool's threads end,
		// since nothing else is submitted.
		pool.shutdown();
		
		
		
		//初始化评论和喜欢数据
		HashMap<String, String> talkMap=new HashMap<String, String>();
		talkMap.put("group_id", feed.source.id);
		talkMap.put("access_token", userInfo.data.access_token);
		// Both list requests reply through onResponse, which tells them apart by URL.
		requestNet("https://www.snapfeed.example/index.php?app=keyiweb&mod=SjSqu&act=comment_squ_list", talkMap, this);
		
		HashMap<String, String> diggMap=new HashMap<String, String>();
		diggMap.put("group_id", feed.source.id);
		diggMap.put("access_token", userInfo.data.access_token);
		requestNet("https://www.snapfeed.example/index.php?app=keyiweb&mod=SjSqu&act=digg_squ_list", diggMap, this);
		
		MyApplication.getInstance().setMessageListener(new MyApplication.MessageListener() {
			@Override
			public void onMessage(Message message) {
				// Messages with what equal to 2 carry the ImageView of a tapped emoji cell; a cell
				// with no ChatEmoji tag is the delete key.
				if (message.what == 2) {
					ImageView imageView = (ImageView) message.obj;

					ChatEmoji emoji = (ChatEmoji) imageView.getTag();
                     if(emoji == null){
                     	int start = commentInput.getSelectionStart();
                          String str = commentInput.getText().toString();
                          // At the start of the box (start is 0) there is nothing to delete.
                          if (start > 0){
                              // A "]" just before the cursor ends an emoji code, so the whole code
                              // is removed at once: for "hi[smile]" with the cursor at 9, the last
                              // "[" at or before index 8 is at 2, and delete(2, 9) leaves "hi".
                              if ("]".equals(str.substring(start-1, start))) {
                                  int end = str.lastIndexOf("[", start-1);
                                  commentInput.getText().delete(end, start);
                              }else {
								  commentInput.getText().delete(start-1,start);
                              }
                          }
                      }else {
						SpannableString span = EmojiHelper.getInstance().getEmojiSpan(context, emoji.id, emoji.character);
                          int start = commentInput.getSelectionStart();
                          Editable editable = commentInput.getEditableText();
                          // The span is inserted at the cursor, so the emoji lands where the user
                          // is typing, not at the end.
                          editable.insert(start, span);
                          emojiInserted = true;
                      }
				}
			}
		});
	}
	
	/**
     * 动态生成表情底部小圆点
     *
     */
	protected final void addFaceDots() {
        // Two dots, one per emoji page built in initView; the first starts hollow to mark page 0
        // as selected.
        int count = 2;
        for (int i=0; i<count; i++) {
            ImageView view = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                // The left margin spaces each dot after the first away from its neighbour.
                params.leftMargin = 50;
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_solid));
            } else
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_hollow));

            faceDots.addView(view, params);
        }
    }
	/**
	 * Adds one ImageView per post picture, requests each scaled image, and makes a tap open the
	 * full viewer at that picture.
	 */
	private void loadPics() {
		WindowManager wm = getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		// Picks whichever size suffix is nearer the screen width. A width of 1000 gives gaps 280
		// and 80, so "!P1080" is used; a width of 900 gives 180 and 180, and the tie goes to
		// "!p720".
		int gap720 = Math.abs(width - 720);
		int gap1080 = Math.abs(width - 1080);
		final String append;
		if (gap720 <= gap1080)
			append = "!p720";
		else
			append = "!P1080";

			int index = feed.source.dataList.size();
			for (int i = 0; i < index ; i++) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				//网络获取图片
				lp.gravity = Gravity.CENTER;
			ImageView imageView = new ImageView(this);
			picContainer.addView(imageView, lp);
			imageView.setBackgroundResource(R.drawable.icon_bg_loading);
			// The loading image stays in place until loadUrlPic supplies the real picture.
			imageView.setImageResource(R.drawable.icon_bg_loading);
			String url = "http://images.snapfeed.example/"+feed.source.dataList.get(i).img_url+append;
			imageView.setTag(url);
			loadUrlPic(imageView, url);
			// The tag is then replaced by the picture's index, which the click listener captures
			// as the starting position.
			imageView.setTag(i);
			final int finalI = (Integer)imageView.getTag();
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent(TextActivity.this, PicViewActivity.class);
					//获取图片数据	
					ArrayList<String> mArrayUri = new ArrayList<String>();
					List<ResSquare.Data.FeedList.Source.DataList> ml = feed.source.dataList;

					for( int i=0;i<ml.size();i++)
					{
						// The viewer gets the URLs without the size suffix, one per picture in
						// post order.
						mArrayUri.add("http://images.snapfeed.example/"+ml.get(i).img_url);
					}
					Bundle bImage=new Bundle();
					bImage.putStringArrayList("uri",mArrayUri);
					it.putExtra("url",bImage);
					it.putExtra("position",finalI);
					startActivity(it);
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_back_rl:
			finish();
			break;
		case R.id.item_activity_square_talk_rl://评论
			tabIndex = 0;
			// Selects the comment tab: green comment box, white like box, white text on the
			// comment count.
			switchTab(talkLayout, R.drawable.talk_kuang_green, likeLayout, R.drawable.heart_kuang_white,
					talkCountView, likeCountView, R.drawable.talk_white, R.drawable.icon_squfragment_heart_01);
			// Before the first comment reply arrives, there is no list to show yet, so only the
			// hint appears.
			if (talkData == null) {
				emptyView.setText("谈谈你的感想吧^_^");
				emptyView.setVisibility(View.VISIBLE);
				diggListView.setVisibility(View.GONE);
				break;
			}
			showTalkList();
			break;
		case R.id.item_activity_square_like_rl://喜欢
			tabIndex = 1;
			switchTab(talkLayout, R.drawable.talk_kuang_white, likeLayout, R.drawable.heart_kuang_green,
					likeCountView, talkCountView, R.drawable.talk_white_kuang, R.drawable.heart_white);
			if (diggData == null) {
				talkListView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setText("喜欢就点赞吧^_^");
				break;
			}
			diggListView.setVisibility(View.VISIBLE);
			talkListView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			// The like adapter is built the first time the tab opens with data; later opens just
			// refresh it.
			if (diggAdapter == null) {
				diggAdapter = new BaseListAdapter<ResSquareDigg.Data.User_list>(diggData.data.user_list, this) {
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						DiggViewHolder holder;
						// Rows are recycled: a new row is inflated only when there is none to
						// reuse, and its child views are cached in the tag.
						if (convertView == null) {
							holder = new DiggViewHolder();
							convertView = View.inflate(mContext, R.layout.item_activity_text_digg, null);
							holder.header = (CircleImageView) convertView.findViewById(R.id.item_showlist_header);
							holder.name = (TextView) convertView.findViewById(R.id.item_showlist_name);
							holder.sign = (TextView) convertView.findViewById(R.id.item_showlist_sign);
							holder.time = (TextView) convertView.findViewById(R.id.item_showlist_time);
							convertView.setTag(holder);
						} else {
							holder = (DiggViewHolder) convertView.getTag();
						}
						ResSquareDigg.Data.User_list item = mList.get(position);
						holder.header.setTag("http://images.snapfeed.example/" + mList.get(position).user_avatar);
						holder.name.setText(item.user_name);
						holder.sign.setText(item.descr);
						holder.time.setText(item.create_format_time);
						loadUrlPic(holder.header, "http://images.snapfeed.example/" + mList.get(position).user_avatar);
						// A tap on the avatar opens that user's profile.
						setUserClick(holder.header, item.user_id);
						return convertView;
					}
				};
				diggListView.setAdapter(diggAdapter);
				break;
			}
			diggAdapter.notifyDataSetChanged();
			break;
		case R.id.item_activity_square_header:
			// Replaces this activity as the header's click listener, then performClick runs the
			// new listener, so this tap and every later one go straight to the author's profile.
			setUserClick(headerView, feed.uid);
			headerView.performClick();
			break;
		case R.id.biaoqing:
			{
				// A second tap on the emoji button closes the open panel.
				if (faceShown) {
					facePanel.setVisibility(View.GONE);
					faceShown = false;
					break;
				}
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(facePanel.getWindowToken(), 0);
				//等待键盘收起后再显示表情面板
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The global layout listener hides the panel while the keyboard still
						// takes up screen space, so the panel is shown only after this short
						// delay, once the keyboard has had time to go away.
						SystemClock.sleep(100L);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								facePanel.setVisibility(View.VISIBLE);
								faceShown = true;
							}
						});
					}
				}).start();
				break;
			}
		case R.id.fabiao:
			{
				String text = commentInput.getText().toString();
				// An empty box sends nothing and only shows a prompt.
				if (TextUtils.isEmpty(text)) {
					ToastUtil.show("请先输入内容");
					break;
				}
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("access_token", userInfo.data.access_token);
				map.put("content", text);
				map.put("source_table", feed.app_row_table);
				map.put("source_id", feed.source.id);
				map.put("to_uid", feed.uid);
				map.put("to_comment_id", feed.feed_id);
				// The box is cleared, and the panel and keyboard closed, right away without
				// waiting for the reply; onResponse then reloads the comment list.
				requestNet("https://www.snapfeed.example/index.php?app=keyiweb&mod=SjSqu&act=add_comment", map, this);
				commentInput.setText("");
				facePanel.setVisibility(View.GONE);
				faceShown = false;
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(facePanel.getWindowToken(), 0);
				break;
			}
		// The cancel and ok buttons of the dialog from showDeleteDialog both route to this method.
		case R.id.dialog_cancel:
			deleteDialog.dismiss();
			break;
		case R.id.dialog_ok:
			{
				deleteDialog.dismiss();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("access_token", userInfo.data.access_token);
				map.put("app_row_id", feed.feed_id);
				map.put("group_id", feed.app_row_id);
				// A successful reply makes onResponse set result 1 and close the screen.
				requestNet("https://www.snapfeed.example/index.php?app=keyiweb&mod=SjOther&act=delWorks", map, this);
				break;
			}
		case R.id.fragment_title_next:
			{
				final OnekeyShare share = new OnekeyShare();
				// Every viewer gets an extra share-sheet entry whose click only shows a
				// report-sent toast.
				share.setCustomerLogo(BitmapFactory.decodeResource(getResources(), R.drawable.jubao_3x),
						BitmapFactory.decodeResource(getResources(), R.drawable.delete_3x),
						getResources().getString(R.string.app_name), new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								ToastUtil.show("已经成功举报");
							}
						});
				// When the current user wrote the post, another entry is registered whose click
				// opens the delete confirmation.
				if (feed.uid.equals(userInfo.data.user_id)) {
					share.setCustomerLogo(BitmapFactory.decodeResource(getResources(), R.drawable.jubao_3x),
							BitmapFactory.decodeResource(getResources(), R.drawable.jubao_3x),
							getResources().getString(R.string.app_name), new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									showDeleteDialog();
								}
							});
				}
				share.disableSSOWhenAuthorize();
				share.setTitle(getString(R.string.ssdk_oks_share));
				share.setText(feed.source.content);
				share.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
					@Override
					public void onShare(Platform platform, Platform.ShareParams params) {
						// The two platforms named here get a fixed title, share type 4, the post's
						// first picture if there is one, and the post's share link.
						if ("Wechat".equals(platform.getName()) || "WechatMoments".equals(platform.getName())) {
							params.setTitle("这焦点、这曝光、这构图→_→");
							params.setShareType(4);
							if (!feed.source.dataList.isEmpty())
								params.setImageUrl("http://images.snapfeed.example/" + feed.source.dataList.get(0).img_url);
							params.setUrl(feed.share_url);
						}
						// For the platform named here, the first picture and a text holding the
						// share link are set, and the sheet switches to dialog mode.
						if ("SinaWeibo".equals(platform.getName())) {
							if (!feed.source.dataList.isEmpty())
								params.setImageUrl("http://images.snapfeed.example/" + feed.source.dataList.get(0).img_url);
							share.setDialogMode();
							params.setText("【@snapfeed 这焦点、这曝光、这构图→_→】"
									+ feed.share_url + "\napp地址http://app.snapfeed.example#app");
						}
					}
				});
				share.show(this);
				break;
			}
		default:
			break;
		}
	}

	/** 切换评论/喜欢标签的背景、文字颜色和图标*/
	private void switchTab(RelativeLayout selectedLayout, int selectedBg, RelativeLayout otherLayout, int otherBg,
			TextView selectedText, TextView otherText, int talkIconRes, int likeIconRes) {
		selectedLayout.setBackgroundDrawable(getResources().getDrawable(selectedBg));
		otherLayout.setBackgroundDrawable(getResources().getDrawable(otherBg));
		selectedText.setTextColor(Color.WHITE);
		otherText.setTextColor(Color.BLACK);
		talkCountView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(talkIconRes), null, null, null);
		likeIcon.setImageResource(likeIconRes);
	}

	/**
	 * Replaces any earlier click listener on the view with one that opens the profile of the given
	 * uid.
	 */
	final void setUserClick(CircleImageView view, final String uid) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserActivity.class);
				intent.putExtra("user", uid);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onResponse(String url, String json) {
		// Any reply, whether success or error_id, means the first load is over, so the spinner
		// goes, the content appears and a running pull-to-refresh ends.
		progressBar.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
		scrollView.onRefreshComplete();
		String errorId = null;
		try {
			// A body that isn't a JSON object leaves errorId null, so the URL branches below
			// handle it.
			errorId = new JSONObject(json).optString("error_id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// For error_id "212", the empty hint appears only when the reply belongs to the list of
		// the selected tab; the hint text follows tabIndex either way.
		if ("212".equals(errorId)) {
			if (url.contains(tabIndex == 1 ? "digg_squ_list" : "comment_squ_list")) emptyView.setVisibility(View.VISIBLE);
			if (tabIndex == 1) {
				emptyView.setText("喜欢就点赞吧^_^");
			} else if (tabIndex == 0) {
				emptyView.setText("谈谈你的感想吧^_^");
			}
		} else if (url.equals("https://www.snapfeed.example/index.php?app=keyiweb&mod=SjSqu&act=comment_squ_list")) {
			//评论数据回来
			emptyView.setVisibility(View.GONE);
			talkData = gson.fromJson(json, ResSquareTalk.class);
			// Dropping the old adapter makes showTalkList build a new one over the freshly parsed
			// list instead of refreshing the old one.
			talkAdapter = null;
			if (talkData.data.user_list.size() == 0) {
				emptyView.setText("谈谈你的感想吧^_^");
			} else {
				emptyView.setVisibility(View.GONE);
			}
			showTalkList();
		} else if (url.equals("https://www.snapfeed.example/index.php?app=keyiweb&mod=SjSqu&act=digg_squ_list")) {
			//喜欢数据回来
			emptyView.setVisibility(View.GONE);
			// Only stored here; the like list is drawn when its tab is opened.
			diggData = gson.fromJson(json, ResSquareDigg.class);
		} else if (url.equals("https://www.snapfeed.example/index.php?app=keyiweb&mod=SjSqu&act=add_comment")) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("access_token", userInfo.data.access_token);
			map.put("group_id", feed.source.id);
			// After a comment is posted, the comment list is requested again, and its reply goes
			// through the comment branch above, so the new comment shows up.
			requestNet("https://www.snapfeed.example/index.php?app=keyiweb&mod=SjSqu&act=comment_squ_list", map, this);
		} else if (url.equals("https://www.snapfeed.example/index.php?app=keyiweb&mod=SjOther&act=delWorks")) {
			// Result code 1 lets the calling screen know the post was deleted.
			setResult(1);
			finish();
		}
	}

	/**
	 * Shows the comment list in place of the empty hint, the like list and the error text, and
	 * updates the comment count from talkData; talkData must be non-null.
	 */
	private void showTalkList() {
		talkListView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		diggListView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		talkCountView.setText("" + talkData.data.user_list.size());
		if (talkAdapter == null) {
			talkAdapter = new BaseListAdapter<ResSquareTalk.Data.User_list>(talkData.data.user_list, this) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TalkViewHolder holder;
					if (convertView == null) {
						holder = new TalkViewHolder();
						convertView = View.inflate(mContext, R.layout.item_activity_text_talk, null);
						holder.header = (CircleImageView) convertView.findViewById(R.id.item_activity_square_header);
						holder.name = (TextView) convertView.findViewById(R.id.item_activity_square_name);
						holder.time = (TextView) convertView.findViewById(R.id.item_activity_square_time);
						holder.content = (TextView) convertView.findViewById(R.id.item_activity_text_talk_tv);
						convertView.setTag(holder);
					} else {
						holder = (TalkViewHolder) convertView.getTag();
					}
					ResSquareTalk.Data.User_list item = mList.get(position);
					holder.header.setTag("http://images.snapfeed.example/" + mList.get(position).user_avatar);
					loadUrlPic(holder.header, "http://images.snapfeed.example/" + mList.get(position).user_avatar);
					holder.name.setText(item.user_name);
					holder.time.setText(item.create_format_time);
					// Comments go through the same parsers as the post body except topics.
					String content = item.comment_info.content;
					SpannableStringBuilder ssb = new SpannableStringBuilder(content + " ");
					FaceParser parser = FaceParser.getInstance();
					ssb = parser.parseMentions(ssb, mContext);
					ssb = parser.parseLinks(ssb, mContext);
					ssb = FaceParser.parseEmoji(emoList, ssb, mContext);
					holder.content.setText(ssb);
					holder.content.setMovementMethod(LinkMovementMethod.getInstance());
					setUserClick(holder.header, item.user_id);
					return convertView;
				}
			};
			talkListView.setAdapter(talkAdapter);
		} else {
			talkAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onErrorResponse(String url, VolleyError error) {
		// Stops the pull-to-refresh animation whether or not content is already on screen.
		scrollView.onRefreshComplete();
		loadFailed = true;
		// A hidden scroll view means no reply has succeeded yet, so the error text takes over the
		// screen; otherwise the content already shown stays and the error is not shown.
		if (scrollView.getVisibility() == View.GONE) {
			progressBar.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
			// An error message containing the word for "deleted" gets its own text, with the error
			// icon removed.
			if (error.getMessage() != null && error.getMessage().contains("删除")) {
				errorView.setText("该作品被删除了");
				errorView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		} else {
			progressBar.setVisibility(View.GONE);
			errorView.setVisibility(View.GONE);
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
		// The first text change attaches the mention watcher once; after that this method returns
		// at once.
		if (mentionWatcherAdded) {
			return;
		}
		mentionWatcherAdded = true;
		commentInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				//将@某人标成蓝色
				Matcher matcher = Pattern.compile("@(.+?)[\\s|:|\uff1a|,|\uff0c|.|\u3002]").matcher(editable.toString());
				while (matcher.find()) {
					String mention = matcher.group();
					// Replacing text inside afterTextChanged fires this watcher again; remembering
					// each coloured mention is what stops it from recolouring the same text
					// forever.
					if (!mentionedNames.contains(mention)) {
						mentionedNames.add(mention);
						SpannableString span = new SpannableString(mention);
						span.setSpan(new ForegroundColorSpan(Color.BLUE), 0, mention.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						// Only the first occurrence of the mention text is replaced, with the blue
						// span.
						int indexOf = editable.toString().indexOf(mention);
						editable.replace(indexOf, mention.length() + indexOf, span);
					}
				}
			}
		});
	}

	/**
	 * Builds the delete confirmation, whose two buttons are handled in onClick. Because it can't
	 * be cancelled, only those buttons close it.
	 */
	protected final void showDeleteDialog() {
		View view = View.inflate(this, R.layout.dialog_delete, null);
		TextView cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
		TextView okView = (TextView) view.findViewById(R.id.dialog_ok);
		cancelView.setOnClickListener(this);
		okView.setOnClickListener(this);
		deleteDialog = new Dialog(this, R.style.dialog);
		deleteDialog.setContentView(view);
		deleteDialog.setCancelable(false);
		if (deleteDialog != null && !deleteDialog.isShowing()) {
			deleteDialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		// An open dialog is dismissed before the activity goes away, so its window is not left
		// attached to a dead activity.
		if (deleteDialog != null && deleteDialog.isShowing()) {
			deleteDialog.dismiss();
			deleteDialog = null;
		}
		super.onDestroy();
	}

	/**
	 * Holds the views of one comment row, stored in the row's tag so recycled rows skip
	 * findViewById.
	 */
	final class TalkViewHolder {
		private CircleImageView header;
		private TextView name;
		private TextView time;
		private TextView content;
	}

	/**
	 * Holds the views of one like row, reused the same way as TalkViewHolder.
	 */
	final class DiggViewHolder {
		TextView name;
		TextView sign;
		TextView time;
		CircleImageView header;
	}
}
