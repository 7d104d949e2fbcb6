/*
 * Lets the user write a reply to a comment and post it. initView reads the reply target from the
 * intent and the cached user info. It registers an app-wide listener that inserts tapped emoji at
 * the cursor, and builds the two-page emoji pager after loading the pages off the UI thread.
 * initData wires the clicks, colors @mentions as the text changes, and tracks the soft keyboard
 * from layout changes. faceVisible, keyboardVisible and panelState are shared by that layout
 * listener, onClick and the two toggle methods to switch between keyboard and emoji panel. Send
 * posts the text, and the network callbacks close the dialog.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.example.provinceselector.ContactsActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.R;
import me.www.mepai.application.MyApplication;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.PagerItem;
import me.www.mepai.adapter.EmojiPagerAdapter;
import me.www.mepai.bean.ChatEmoji;
import me.www.mepai.util.EmojiHelper;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.view.EmojiPageView;

/**
 * 回复消息
 */
public class ReplyMessageActivity extends BaseActivity implements ResponseListener{
	/** 发送按钮 */
	private TextView sendButton;
	/** 消息的EditText */
	EditText contentEdit;
	/** at好友列表 */
	protected ArrayList<String> atUsers = new ArrayList<String>();
	/**回退点击时间**/
	private long lastBackTime;
	/**用户信息**/
	private ResUserInfo userInfo;
	/**表情的列表**/
	private  ArrayList<String> emojiList;
	/**
	 * These intent extras are sent unchanged as request parameters. toName is also used in the
	 * content prefix.
	 */
	private String sourceTable;private String sourceId;
	private String toCommentId;private String toUid;
	private String toName;
	private RelativeLayout backLayout;
	private LinearLayout publishLayout;
	/**表情放置的按钮**/
	private ImageView faceButton;
	/**键盘放置的按钮**/
	private ImageView keyboardButton;
	/**表情放置的panel**/
	private  LinearLayout faceLayout;
	/**表情页**/
	ViewPager faceViewPager;
	/**表情的点**/
	LinearLayout faceDotsLayout;
	/**表情是否可见**/
	protected boolean faceVisible;
	/**键盘是否可见**/
	protected boolean keyboardVisible;
	/**键盘和表情切换的按钮**/
	private ImageView angleButton;
	/**用于显示不同状态的panel**/
	private int panelState=0;
	/**@联系人的按钮**/
	private  ImageView contactsButton;
	
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_replymessage);
	    // The cached user info supplies the access token at send time. It is read only once, here.
	    userInfo = (ResUserInfo)aCache.getAsObject("ResUserInfo");
		Intent intent=getIntent();
		emojiList=intent.getStringArrayListExtra("emoList");
		sourceTable=intent.getStringExtra("source_table");
		sourceId=intent.getStringExtra("source_id");
		toCommentId=intent.getStringExtra("to_comment_id");
		toUid=intent.getStringExtra("to_uid");
		toName=intent.getStringExtra("name");
		backLayout = (RelativeLayout) findViewById(R.id.fragment_back_rl);
		((TextView)findViewById(R.id.fragment_title_tv)).setText("回复");
		sendButton = (TextView) findViewById(R.id.fragment_title_next);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText("发送");
		contentEdit=(EditText)findViewById(R.id.activity_replymessgae_et);
		publishLayout=(LinearLayout)findViewById(R.id.act_publish_ll);
		angleButton=(ImageView) findViewById(R.id.activity_public_actionbar_angle);
		contactsButton=(ImageView)findViewById(R.id.activity_public_actionbar_contacts);
		faceButton = (ImageView)findViewById(R.id.activity_public_actionbar_face);
		keyboardButton = (ImageView)findViewById(R.id.activity_public_actionbar_keybord);
		faceLayout=(LinearLayout)findViewById(R.id.activity_publish_view_face);
		// Only messages with what 2 are handled. Their obj must be an ImageView whose tag is a
		// ChatEmoji, and untagged views are ignored.
		MyApplication.getInstance().setMessageListener(new MyApplication.MessageListener() {
			@Override
			public final void onMessage(Message msg) {
				// 点击了表情
				if (msg.what==2) {
					ImageView imageView=(ImageView) msg.obj;
					ChatEmoji emoji=(ChatEmoji)imageView.getTag();
					if (emoji==null) {
						return;
					}
					SpannableString spannableString=EmojiHelper.getInstance().getEmojiSpan(context, emoji.id, emoji.character);
					// The emoji is inserted at the selection start, so selected text is kept and
					// the emoji goes before it.
					int start=contentEdit.getSelectionStart();
					contentEdit.getEditableText().insert(start, spannableString);
				}
			}
		});
		faceViewPager=(ViewPager)findViewById(R.id.activity_publish_view_vp);
		faceDotsLayout=(LinearLayout)findViewById(R.id.activity_publish_view_face_dot);
		// One task is queued. shutdown lets it run to the end and then lets the threads stop.
		ExecutorService pool = Executors.newFixedThreadPool(5);
		Runnable runnable=new Runnable() {
			 
			@Override
			public void run() {
				// Loaded off the UI thread. Indexes 0 and 1 are read below, so at least two pages
				// must come back.
				final List<List<ChatEmoji>> emotionSets = EmojiHelper.getInstance().getEmojiPages(getApplication());
				// The views and adapter must be created on the UI thread.
				runOnUiThread(new Runnable() {
				@Override
				public void run() {
				// Two dots are made to match the two pages, before the page listener that restyles
				// them is set.
				addFaceDots();
				List<PagerItem> viewList = new ArrayList<PagerItem>();
				viewList.add(new EmojiPageView(context,emotionSets.get(0) ));
				viewList.add(new EmojiPageView(context,emotionSets.get(1) ));
				EmojiPagerAdapter adapter = new EmojiPagerAdapter(context, viewList);
				faceViewPager.setAdapter(adapter);
				faceViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public final void onPageSelected(int num) {
						// The selected page's dot gets the hollow drawable and every other dot the
						// solid one, matching the start state from addFaceDots.
						int size = faceDotsLayout.getChildCount();
						for (int i = 0; i < size; i++) {
							View view = faceDotsLayout.getChildAt(i);
							if (i == num) {
								view.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_hollow));
							} else {
								view.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_solid));
							}
						}

					}
					@Override
					public final void onPageScrolled(int position, float offset, int offsetPixels) {}
					@Override
					public final void onPageScrollStateChanged(int state) {}});
				}
				});
			}
		};
		pool.execute(runnable);
		pool.shutdown();
	}
	/**
	 * Adds exactly two dots. The first is hollow because page 0 is shown first; the second is
	 * solid and spaced 50 px to the left.
	 */
	protected final  void addFaceDots() {
		for( int i = 0; i < 2; i++ ) {
			ImageView image = new ImageView(this);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			if(i != 0) {
				params.leftMargin = 50;
				image.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_solid));
			} else {
				image.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_hollow));
			}
			faceDotsLayout.addView(image, params);
		}
	}
	@Override
	protected final void initData() {
		sendButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public final void afterTextChanged(Editable s) {
				// Matches '@' plus the shortest text up to the first whitespace, listed
				// punctuation or '|'. The group includes both ends, so "hi @Tom, ok" yields
				// "@Tom,".
				Pattern pattern = Pattern.compile("@(.+?)[\\s|:|：|,|，|.|。]");
				Matcher matcher = pattern.matcher(s.toString());
				while (matcher.find()) {
					String name = matcher.group();
					// Each matched text is colored only once. Replacing the text below fires this
					// watcher again, and the atUsers check stops that pass from replacing it a
					// second time.
					if (!atUsers.contains(name)) {
						atUsers.add(name);

						SpannableString spannableString = new SpannableString(
								name);
						spannableString.setSpan(new ForegroundColorSpan(
								Color.BLUE), 0, name.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						// indexOf finds the first occurrence, so that copy is the one colored.
						int START = s.toString().indexOf(name);
						int END = START + name.length();
						s.replace(START, END, spannableString);

					}
				}
			}
		});
		angleButton.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		contactsButton.setOnClickListener(this);
		keyboardButton.setOnClickListener(this);
		final LinearLayout rootView = (LinearLayout) findViewById(R.id.act_publish_ll);
		// Any gap between the root view's height and the visible frame's bottom counts as the
		// keyboard being open. That hides the emoji panel and resets panelState to keyboard mode.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				rootView.getWindowVisibleDisplayFrame(r);
				if (rootView.getRootView().getHeight() - r.bottom > 0) {// 键盘被弹出
					faceLayout.setVisibility(View.GONE);
					faceVisible=false;
					keyboardVisible=true;
					panelState=0;
				}else {//键盘隐藏
					keyboardVisible=false;
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_back_rl:
			finish();
			break;
		case R.id.activity_public_actionbar_contacts:
		// Request code 1 is handled in onActivityResult, where only result code 1 inserts a name.
		Intent intent=new Intent(ReplyMessageActivity.this,ContactsActivity.class);
		intent.putExtra("from", "PublishActivity");
		startActivityForResult(intent, 1);
		// The keyboard is hidden only when open, since the layout listener tracks its state.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (keyboardVisible) {
			imm.hideSoftInputFromWindow(publishLayout.getWindowToken(), 0);
		}
		break;
		// Switches to keyboard mode and closes the emoji panel if it is shown.
		case R.id.activity_public_actionbar_keybord:
			toggleKeyboard();
			panelState=0;
			if(faceVisible){
				faceLayout.setVisibility(View.GONE);
				faceVisible=false;				
			}
			break;
		case R.id.activity_public_actionbar_face:
			toggleFacePanel();
			break;
		case R.id.activity_public_actionbar_angle:
			// panelState 0 means keyboard mode and 2 means the emoji panel was opened. The angle
			// button toggles whichever is current and ignores other values.
			switch (panelState) {
			case 0:
				toggleKeyboard();
				break;
			case 2:
				toggleFacePanel();
				break;
			default:
				break;
			}
			break;
		case R.id.fragment_title_next:
			String s=contentEdit.getText().toString();
			// Empty text shows a toast and returns before any request or dialog.
			if(TextUtils.isEmpty(s)){
				ToastUtil.show("请输入内容");
				return;
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("access_token", userInfo.data.access_token);
			// For toName "Ann" and text "hi" the content is "回复@Ann : hi".
			params.put("content", "回复@"+toName+" : "+s);
			params.put("source_table", sourceTable);
			params.put("source_id", sourceId);
			params.put("to_comment_id", toCommentId);
			params.put("to_uid", toUid);
			// This activity receives the result. The dialog shown next is closed in both
			// onResponse and onErrorResponse.
			requestNet("https://api.example/index.php?app=keyiweb&mod=SjSqu&act=add_comment",params ,this );
			showDialog();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == 1) {
				// The name is padded with spaces, e.g. " @Ann ". The trailing space also ends the
				// mention for the watcher's pattern.
				String uname = " @" + data.getStringExtra("name") + " ";
				int start = contentEdit.getSelectionStart();
				SpannableString spannableString = new SpannableString(uname);

				spannableString.setSpan(new ForegroundColorSpan(Color.BLUE),
						0, uname.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				contentEdit.getText().insert(start, spannableString);

			}
			break;
		}
	}
	
	/**
	 * Hides the keyboard when the layout listener saw it open, otherwise asks the input method to
	 * show it.
	 */
	private void toggleKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (keyboardVisible) {
			imm.hideSoftInputFromWindow(publishLayout.getWindowToken(), 0);
		} else {			
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * Closing only hides the panel. Opening hides the keyboard first, because the layout listener
	 * hides the panel while the keyboard gap remains. After 100 ms it shows the panel on the UI
	 * thread and sets panelState to 2.
	 */
	private void toggleFacePanel() {
		if (faceVisible) {
			faceLayout.setVisibility(View.GONE);
			faceVisible=false;
		} else {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(faceLayout.getWindowToken(), 0); 
			// 等键盘收起后再显示表情面板
			new Thread(new Runnable() {
				@Override
				public void run() {
					SystemClock.sleep(100);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							faceLayout.setVisibility(View.VISIBLE);
							faceVisible=true;
							panelState=2;
						}
					});
				}
			}).start();
		}		
	}
	@Override
	public void onResponse(String response, String tag) {
		ToastUtil.show("回复成功");
		closeDialog();
		finish();
	}
	@Override
	public void onErrorResponse(String tag, VolleyError error) {
		closeDialog();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Held-key repeats are ignored. lastBackTime starts at 0, so a first press at any real
		// time shows the toast. A second press within 2000 ms closes the screen, while one at 2500
		// ms shows the toast again.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// 判断时间间隔
			if ((System.currentTimeMillis() - lastBackTime) > 2000) {
				lastBackTime = System.currentTimeMillis();
				ToastUtil.show("再次点击返回键将退出此界面");
				return true;
			} else {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onResume() {
		super.onResume();
		// These analytics start calls pair with the end calls in onPause.
		MobclickAgent.onPageStart("ReplyMessageActivity"); 
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ReplyMessageActivity");
		MobclickAgent.onPause(this);
	}
}
