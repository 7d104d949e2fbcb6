/*
 * Shows one activity post and the conversation around it. initView reads the cached user's access
 * token and requests the post details. When the details arrive, onResponse fills in the author
 * header, the work images and the parsed text, and then requests the comment and like lists. Every
 * request passes this activity as listener, so each reply comes back to onResponse or
 * onErrorResponse, and its URL tag picks the branch. The fields currentTab, page and loadingMore
 * decide which list a pull gesture reloads and whether the reply replaces the rows or adds to
 * them. An emoji panel, switched with the soft keyboard, inserts emoji into the comment box.
 */
package me.www.mepai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import me.www.mepai.http.res.ResActivityDig;
import me.www.mepai.http.res.ResAtMeActivityBean;
import me.www.mepai.http.res.ResSquareTalk;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.util.CacheUtil;
import me.www.mepai.util.EmojiHelper;
import me.www.mepai.util.FaceParser;
import me.www.mepai.util.ImageLoadTask;
import me.www.mepai.util.ImageLoader;
import me.www.mepai.util.Tools;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.component.view.CircleImageView;
import me.www.mepai.view.EmojiPageView;
import me.www.mepai.view.MyListView;

import org.json.JSONException;
import org.json.JSONObject;

/*
活动文文章内容界面
 */

public class ActivityContentActivity extends BaseActivity implements TextWatcher, ResponseListener  {

    private RelativeLayout backLayout;
    private CircleImageView headerImage;
    private TextView nameText,timeText,contentText;
    private LinearLayout picLayout;
    private TextView talkCountText;
    private RelativeLayout talkTab;
    private ImageView likeIcon;
    private TextView likeCountText;
    private RelativeLayout likeTab;
    private TextView activityNameText;
    private RelativeLayout activityLayout;
    private MyListView talkListView;
    private MyListView diggListView;
    /**
     * Post details parsed from the details response. This stays null until that response arrives,
     * and sending a comment and sharing both check for that.
     */
    ResAtMeActivityBean data;
    /**
     * Read from the cache in initView. Its access_token goes into every request built in this
     * class.
     */
    private ResUserInfo userInfo;
    /**
     * One-based page number shared by the comment and like lists. A pull-down resets it to 1 and a
     * pull-up increments it.
     */
    protected int page=1;
    private BaseListAdapter<ResSquareTalk.Data.User_list> talkAdapter;
    private BaseListAdapter<ResActivityDig.Data.Data_list> diggAdapter;
    /**
     * Sent as the limit parameter of each list request.
     */
    private int pageLimit=10;
    /**
     * Selects the list that refresh gestures and empty hints apply to: 0 is comments, 1 is likes.
     */
    private int currentTab=0;
    /**
     * The last parsed comment-list response. The pull-up check reads total_page from it.
     */
    private ResSquareTalk talkData;
    private ResActivityDig diggData;
    private String activityId;
    /**
     * Mention strings already coloured in the comment box. afterTextChanged skips any string
     * listed here, so each distinct mention is coloured once; nothing in this class removes
     * entries.
     */
    private List<String> mentionList=new ArrayList<String>();
    /**
     * Rows that back the comment adapter. A reply is added to them when loadingMore is true and
     * replaces them otherwise.
     */
    private List<ResSquareTalk.Data.User_list> talkUsers=new ArrayList<ResSquareTalk.Data.User_list>();
    /**
     * Rows that back the like adapter, under the same add-or-replace rule as talkUsers.
     */
    private List<ResActivityDig.Data.Data_list> diggUsers=new ArrayList<ResActivityDig.Data.Data_list>();
    private PullToRefreshScrollView scrollView;
    private TextView emptyText;
    private ProgressBar progressBar;
    private TextView errorText;
    /**
     * While true, a like-list reply keeps diggListView hidden, so the like request made at first
     * load does not cover the comment list. Any refresh on the like tab sets it to false.
     */
    private boolean firstDiggLoad=true;
    /**
     * Set by onErrorResponse and cleared by a successful details reply. The share menu opens only
     * while it is false.
     */
    private boolean loadFailed;
    /**
     * Image tasks started by addWorkImages, kept so onDestroy can cancel the ones still running.
     */
    private List<ImageLoadTask> imageTasks=new ArrayList<ImageLoadTask>();
    private Dialog deleteDialog;
    private TextView shareButton;

    /*
    界面组件
     */
    private Button sendButton;
    private TextView faceButton;
    LinearLayout faceLayout;       //表情布局
    LinearLayout faceDotLayout;    //表情下方的点
    EditText commentInput;

    /**
     * Binds the views, reads the arguments, starts the details request, builds the emoji pages on
     * a worker thread and registers the emoji click listener. initData, which adds the other
     * listeners, relies on the fields assigned here.
     */
    @Override
    protected final void initView() {
        // Must run before the request below, which reads userInfo.data.access_token.
        userInfo=(ResUserInfo) aCache.getAsObject("ResUserInfo");
        setContentView(R.layout.activity_text);
        headerImage=(CircleImageView) findViewById(R.id.item_activity_square_header);
        nameText=(TextView) findViewById(R.id.item_activity_square_name);
        timeText=(TextView) findViewById(R.id.item_activity_square_time);
        contentText=(TextView) findViewById(R.id.activity_text_content);
        picLayout=(LinearLayout) findViewById(R.id.activity_text_pic_lv);
        talkCountText=(TextView) findViewById(R.id.item_activity_square_talk);
        likeCountText=(TextView) findViewById(R.id.item_activity_square_like);
        emptyText=(TextView) findViewById(R.id.activity_text_empty);
        activityNameText=(TextView) findViewById(R.id.activity_text_activity_name);
        talkListView=(MyListView) findViewById(R.id.activity_text_talk_lv);
        diggListView=(MyListView) findViewById(R.id.activity_text_digg_lv);
        scrollView=(PullToRefreshScrollView) findViewById(R.id.scrollview);
        // Hidden until the first reply arrives. onResponse then shows it and hides the progress
        // bar.
        scrollView.setVisibility(View.GONE);
        progressBar=(ProgressBar) findViewById(R.id.pb);
        errorText=(TextView) findViewById(R.id.error_tv);
        likeIcon=(ImageView) findViewById(R.id.item_activity_square_like_iv);
        talkTab=(RelativeLayout) findViewById(R.id.item_activity_square_talk_rl);
        likeTab=(RelativeLayout) findViewById(R.id.item_activity_square_like_rl);
        activityLayout=(RelativeLayout) findViewById(R.id.item_activity_square_activity);
        activityLayout.setVisibility(View.VISIBLE);
        backLayout=(RelativeLayout) findViewById(R.id.fragment_back_rl);
        TextView titleText=(TextView) findViewById(R.id.fragment_title_tv);
        titleText.setText("正文");
        shareButton=(TextView) findViewById(R.id.fragment_title_next);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setBackgroundResource(R.drawable.icon_content_share);
        shareButton.setText("");

        // 接收参数
        Intent intent=getIntent();
        // The group id. Every details, comment and like request sends it as group_id.
        activityId = intent.getStringExtra("id");
        // FaceParser.parseEmoji uses this list when it renders the post and its comments. If the
        // caller passed no list, the cached one is used instead.
        emojiList = intent.getStringArrayListExtra("emoList");
        if (emojiList==null){
            emojiList=  (ArrayList<String>) CacheUtil.getEmoList(context);
        }
        HashMap<String,String> maps=new HashMap<String,String>();
        maps.put("group_id",activityId);
        maps.put("access_token",userInfo.data.access_token);
        String url = "https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actGroupDetails";
        // Passing this makes the reply arrive in onResponse, which compares the tag with this same
        // URL to choose the details branch.
        requestNet(url, maps, this);

        /*
        分别获取控件
        */
        faceButton = (TextView) this.findViewById(R.id.biaoqing);
        commentInput = (EditText) findViewById(R.id.pinglun);
        sendButton = (Button) findViewById(R.id.fabiao);
        faceLayout = (LinearLayout) findViewById(R.id.activity_publish_view_face);
        facePager = (ViewPager) findViewById(R.id.activity_publish_view_vp);
        faceDotLayout = (LinearLayout) findViewById(R.id.activity_publish_view_face_dot);

        // The pool runs one task, which builds the emoji page data off the UI thread. shutdown
        // below lets that queued task finish and then accepts no further work.
        ExecutorService pool = Executors.newFixedThreadPool(5);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                //获得表情布局中的两个显示不同类型表情的组件
                final List faceViews = EmojiHelper.getInstance().getEmojiPages(getApplication());
                // Views may only be created and attached on the main thread, so the pager, the
                // dots and the adapter are set up inside runOnUiThread.
                runOnUiThread(new Runnable() {
                @Override
                public void run() {
                //添加两个小点
                addDots();
                //准备显示表情图标的各组件
                List<PagerItem> pagerItems = new ArrayList<PagerItem>();
                pagerItems.add(new EmojiPageView(context, (List) faceViews.get(0)));
                pagerItems.add(new EmojiPageView(context, (List) faceViews.get(1)));
                //所有表情页的适配器
                EmojiPagerAdapter pageViewAdapter = new EmojiPagerAdapter(context, pagerItems);
                //将管理者添加进容器
                facePager.setAdapter(pageViewAdapter);
                //显示表情小点
                facePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Makes the dot at the selected index hollow and the rest solid. For
                        // example, selecting page 1 gives dot 1 a hollow background and dot 0 a
                        // solid one.
                        int childCount = faceDotLayout.getChildCount();
                        for (int i = 0; i < childCount; ++i) {
                            View childView = faceDotLayout.getChildAt(i);
                            // 显示当前类型的表情的点是空心
                            if (i == position) {
                                childView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_hollow));
                            } else {
                                childView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_solid));
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                }});
            }});
        pool.shutdown();

        /*
        设置表情的监听事件
         */
        MyApplication.setMessageListener(new MyApplication.MessageListener() {
            @Override
            public void onMessage(Message msg) {
                // 获取消息
                if (msg.what == 2) {
                    // 获取需要替换的表情
                    ChatEmoji chatEmoji = (ChatEmoji) ((ImageView) msg.obj).getTag();
                    // 若没找到，说明点的是删除键，否则说明是普通表情
                    if (chatEmoji == null) {
                        // 获取光标位置
                        int selectionStart = commentInput.getSelectionStart();// 获取光标所在位置
                        // Delete key. If the character before the cursor is "]" and a "[" appears
                        // earlier, the whole bracket token is removed. For example, with
                        // "hi[smile]" and the cursor at 9, lastIndexOf("[", 8) is 2, so delete(2,
                        // 9) leaves "hi". Otherwise one character goes. At cursor 0 nothing
                        // happens.
                        String body = commentInput.getText().toString();
                        if (selectionStart > 0) {
                            if ("]".equals(body.substring(selectionStart - 1, selectionStart)) && body.lastIndexOf("[", selectionStart - 1) >= 0) {
                                int i = body.lastIndexOf("[", selectionStart - 1);
                                commentInput.getText().delete(i, selectionStart);

                            } else {
                                commentInput.getText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                        // Stops here so the delete key inserts nothing.
                        return;
                    }
                    // 向EditText中添加表情
                    // 此处使用单例
                    SpannableString spannableString = EmojiHelper.getInstance().getEmojiSpan(context, chatEmoji.id, chatEmoji.character);
                    // 获取此刻光标的位置
                    int index = commentInput.getSelectionStart();
                    // 改变输入框内容
                    Editable editable = commentInput.getEditableText();
                    // The emoji span goes in at the cursor rather than at the end of the text.
                    editable.insert(index, spannableString);
                    // 改变了输入框的内容
                    contentEdited = true;
                }
            }
        });
    }

    /**
     * Requests the like list for the current page and pageLimit. Its URL is the tag that the like
     * branch of onResponse matches.
     */
    private void requestDiggList() {
        HashMap<String,String> maps=new HashMap<>();
        maps.put("group_id",activityId);
        maps.put("page",page+"");
        maps.put("limit",pageLimit+"");
        maps.put("access_token",userInfo.data.access_token);
        String url = "https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actGroupDiggList2";
        requestNet(url, maps, this);
    }

    /**
     * Requests the comment list for the current page and pageLimit. The comment branch of
     * onResponse handles the reply and reads loadingMore to decide whether it adds rows or
     * replaces them.
     */
    private void requestCommentList(){
        HashMap<String,String> maps=new HashMap<>();
        maps.put("group_id",activityId);
        maps.put("page",page+"");
        maps.put("limit",pageLimit+"");
        maps.put("access_token",userInfo.data.access_token);
        String url = "https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=comment_act_list";
        requestNet(url, maps, this);
    }

    /*
    在表情布局中添加点
     */
    protected final void addDots() {
        // 表情显示下有两个小点
        for (int i = 0; i < 2; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // 中间两个点之间的距离
            if (i!=0){
                params.leftMargin=50;
                // 第二个点为实心
                imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_solid));
            }else{
                // 第一个点是空心
                imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_hollow));
            }
            faceDotLayout.addView(imageView, params);
        }}


    /*
    设置监听器
     */
    @Override
    protected final void initData() {
        backLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        talkTab.setOnClickListener(this);
        likeTab.setOnClickListener(this);
        headerImage.setOnClickListener(this);

        faceButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        //确定输入框点用表情框的部分
        final LinearLayout rootLayout=(LinearLayout) findViewById(R.id.ll);
        // After each layout, compares the root view's height with the bottom of the visible window
        // frame. A positive gap means something covers the bottom of the screen, so the emoji
        // panel is hidden. For example, a height of 1920 with r.bottom at 1100 gives 820, and the
        // panel closes.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                rootLayout.getWindowVisibleDisplayFrame(r);

                //获取屏幕的高度
                int screenHeight = rootLayout.getRootView().getHeight();
                //此处就是用来获取键盘的高度的
                int vv = screenHeight - r.bottom;
                if (vv>0){
                    faceLayout.setVisibility(View.GONE);
                    faceShowing=false;
                }
            }
        });

        // Records Y on a down event. A move of more than 5 pixels from there hides both the
        // keyboard and the emoji panel. Returning false leaves the event to the scroll view, so
        // scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            private float downY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float downY2=event.getY();
                        float offset=Math.abs(downY2 - downY);
                        if (offset>5){
                            InputMethodManager methodManager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            methodManager.hideSoftInputFromWindow(faceLayout.getWindowToken(), 0);
                            faceLayout.setVisibility(View.GONE);
                            faceShowing=false;
                        }
                    case MotionEvent.ACTION_UP:
                        break;
                }

                return false;
            }
        });

        //滑动监听
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.d() {
            @Override
            public void a() {
                // a() restarts the current tab's list from page 1 with loadingMore false, so the
                // reply replaces the existing rows. On the like tab it also clears firstDiggLoad
                // so the reply makes the list visible.
                page=1;
                loadingMore=false;
               switch (currentTab){
                   case 0:
                       requestCommentList();
                       break;
                   case 1:
                       firstDiggLoad=false;
                       requestDiggList();
                       break;
               }

            }

            @Override
            public void b() {
                // b() asks for the next page and sets loadingMore so the reply is added to the
                // rows.
                loadingMore=true;
                page++;
                switch (currentTab){
                    case 0:
                        // 若没有更多了
                        if (talkData==null||talkData.data.total_page<page){
                            ToastUtil.show("没有更多了");
                            scrollView.onRefreshComplete();
                            page--;
                        }else{
                            requestCommentList();
                        }
                        break;
                    case 1:
                        firstDiggLoad=false;
                        requestDiggList();
                        break;
                }
            }

        });

        commentInput.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // "@" followed by the shortest run of characters up to the first whitespace, "|",
                // ":", "：", ",", "，", "." or "。". Inside the brackets "|" is a literal character.
                // The match includes that ending character, so "@amy hi" yields "@amy ".
                Pattern pattern=Pattern.compile("@(.+?)[\\s|:|：|,|，|.|。]");
                Matcher topicMatcher=pattern.matcher(s.toString());
                while (topicMatcher.find()) {
                    String User=topicMatcher.group();
                    if (!mentionList.contains(User)){
                        mentionList.add(User);
                        SpannableString spanContent=new SpannableString(User);
                        spanContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.name_blue)),0,User.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // indexOf finds the first occurrence, so only the first copy of a repeated
                        // mention is replaced. Replacing text in the Editable notifies the
                        // watchers again, and in that nested call this mention is already in
                        // mentionList and is skipped.
                        int start=s.toString().indexOf(User);
                        s.replace(start,start+User.length(),spanContent);
                    }

                }

            }


        });
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.fragment_back_rl://后退按钮
                finish();
                break;
            case R.id.item_activity_square_talk_rl:
                // Selects the comment tab and shows its list, or the empty hint if no comment
                // reply has been parsed yet.
                currentTab=0;
                switchTab(talkCountText,getResources().getColor(R.color.text_me_sign),likeCountText,getResources().getColor(R.color.text_me_sign), R.drawable.talk_white, R.drawable.icon_squfragment_heart_01);

               if (talkData==null){
                   emptyText.setText("谈谈你的感想吧^_^");
                   emptyText.setVisibility(View.VISIBLE);
                   diggListView.setVisibility(View.GONE);
                   talkListView.setVisibility(View.GONE);
               }else{
                   emptyText.setVisibility(View.GONE);
                   diggListView.setVisibility(View.GONE);
                   talkListView.setVisibility(View.VISIBLE);
               }

                break;
            case R.id.item_activity_square_like_rl:
                // Selects the like tab and shows its list, or the empty hint if there is no like
                // data or its list is null.
                currentTab=1;

                switchTab(likeCountText,getResources().getColor(R.color.text_me_sign),talkCountText,getResources().getColor(R.color.text_me_sign), R.drawable.talk_white_kuang,R.drawable.heart_white);
                if(diggData==null||diggData.data.data_list==null){
                    talkListView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    diggListView.setVisibility(View.GONE);
                    emptyText.setText("赞赏就点喜欢吧^_^");
                }else{
                    diggListView.setVisibility(View.VISIBLE);
                    talkListView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.GONE);
                }
                break;

            case R.id.biaoqing://当点击表情按键时（切换表情和输入框）
                // Toggles the emoji panel. To open it, the code hides the keyboard, waits 100 ms
                // on a plain thread and then shows the panel on the UI thread. The layout listener
                // from initData hides the panel whenever the bottom of the window is covered.
                if (faceShowing){
                    //如果表情是开着的，就隐藏表情
                    faceLayout.setVisibility(View.GONE);
                    faceShowing=false;
                }else {
                    //否则隐藏键盘，延时0.1s后显示表情
                    InputMethodManager methodManager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    methodManager.hideSoftInputFromWindow(faceLayout.getWindowToken(), 0);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            SystemClock.sleep(100);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //显示表情
                                    faceLayout.setVisibility(View.VISIBLE);
                                    //修改表情显示状态
                                    faceShowing=true;
                                }
                            });
                        }
                    }).start();
                }
                break;
            case R.id.fabiao:
                // Before sending, the code checks for a network connection, non-empty text and
                // loaded details. Any failed check returns without a request.
                if (!Tools.isNetworkConnected(context)){
                    ToastUtil.show("网络连接异常,请检查网络");
                    return;
                }
                String content=commentInput.getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.show("请先输入内容");
                    return;
                }
                if (data == null){
                    return;
                }
                // Disabled until the reply. Success in the add_comment branch of onResponse, or
                // any error in onErrorResponse, enables it again.
                sendButton.setEnabled(false);
                HashMap<String,String> maps=new HashMap<>();
                maps.put("access_token",userInfo.data.access_token);
                maps.put("content",content);
                // The comment target fields come from the loaded details bean.
                maps.put("source_table", data.data.source_table);
                maps.put("source_id", data.data.source_id);
                maps.put("to_uid",data.data.to_uid);
                maps.put("to_comment_id",data.data.to_comment_id);
                requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjSqu&act=add_comment",maps,this);
                faceLayout.setVisibility(View.GONE);
                faceShowing=false;
                InputMethodManager methodManager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                methodManager.hideSoftInputFromWindow(faceLayout.getWindowToken(), 0);
                break;
            case R.id.dialog_cancel:
                deleteDialog.dismiss();
                break;
            // Confirm button of the delete dialog. A successful reply lands in the delWorks branch
            // of onResponse, which sets the result and finishes.
            case R.id.dialog_ok:
                HashMap<String,String> maps2=new HashMap<>();
                maps2.put("access_token",userInfo.data.access_token);
                maps2.put("app_row_id", data.data.feed_id);
                maps2.put("group_id",data.data.act_group_id);
                requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjOther&act=delWorks",maps2,this);
                deleteDialog.dismiss();
                break;

            // Opens the share sheet only after the details have loaded and while no request has
            // failed. It always adds a report entry, which just shows a toast, and adds a delete
            // entry only when the post's to_uid equals the current user's id.
            case R.id.fragment_title_next:
                if (!loadFailed && data != null) {
                    final OnekeyShare oks = new OnekeyShare();
                    // 自定义举报
                    oks.setCustomerLogo(BitmapFactory.decodeResource(this.getResources(), R.drawable.jubao_3x), BitmapFactory.decodeResource(this.getResources(), R.drawable.jubao_3x_gray), "举报", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.show("已经成功举报");
                        }
                    });
                    //如果是自己的作品，添加删除功能
                    if (data.data.to_uid.equals(userInfo.data.user_id)) {
                        oks.setCustomerLogo(BitmapFactory.decodeResource(this.getResources(), R.drawable.delete_3x), BitmapFactory.decodeResource(this.getResources(), R.drawable.delete_3x_gray), "删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog();
                            }
                        });
                    }
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle(getString(R.string.ssdk_oks_share));
                    oks.setText(data.data.content);
                    // 对不同的平台设置不同的内容
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            // Per-platform content. Both branches use the first work image, so
                            // works_list must not be empty when sharing to these platforms.
                            if ("Wechat".equals(platform.getName())||"WechatMoments".equals(platform.getName())) {
                                paramsToShare.setTitle("这焦点、这曝光、这构图→_→");
                                paramsToShare.setShareType(4);
                                paramsToShare.setImageUrl("http://img.photoapp.example/" + data.data.works_list.get(0).act_img);
                                paramsToShare.setUrl(data.data.share_url);
                            }
                            if ("SinaWeibo".equals(platform.getName())) {
                                paramsToShare.setImageUrl("http://img.photoapp.example/" + data.data.works_list.get(0).act_img);
                                oks.setDialogMode();
                                paramsToShare.setText("【@PhotoApp 这焦点、这曝光、这构图→_→】" + data.data.share_url + "\napp地址http://app.photoapp.example#app");
                            }
                        }
                    });
                    // 启动分享
                    oks.show(this);
                }
        }
    }

    /**
     * Sets the two tab text colours. tabRes always becomes the left drawable of talkCountText,
     * whichever text comes first, and iconId becomes the like icon's image.
     */
    private void switchTab(TextView textView,int textColor,TextView otherText,int color,int tabRes,int iconId){
        textView.setTextColor(textColor);
        otherText.setTextColor(color);
        talkCountText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(tabRes),null,null,null);
        likeIcon.setImageResource(iconId);
    }

    /*
   作品
   :链接图片加载异步任务设置图片
    */
    private void addWorkImages() {
        // Picks the image size suffix whose width, 720 or 1080, is closer to the screen width,
        // with ties going to 720. For example, a width of 900 is 180 from both and gets 720, while
        // 1000 is 280 versus 80 and gets 1080.
        Display display=getWindowManager().getDefaultDisplay();
        // 先清集合
        imageTasks.clear();

        int screenWidth=display.getWidth();
        String params="";
        // 不同手机选用不同的图片尺寸
        if (Math.abs(screenWidth-720)<=Math.abs(screenWidth-1080)){
            params="!w720.webp";
        }else{
            params="!w1080.webp";
        }
        // 根据图片数量添加ImageView
        int nums=data.data.works_list.size();
        // For each work image, adds a placeholder ImageView and starts an ImageLoadTask with the
        // sized URL and the screen width. The task is kept in imageTasks so onDestroy can cancel
        // it.
        for (int i=0;i<nums;i++){
            LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.gravity=Gravity.CENTER;
            ImageView imageView=new ImageView(this);
            imageView.setImageResource(R.drawable.icon_bg_loading);
            picLayout.addView(imageView,params2);
            String url="http://img.photoapp.example/"+data.data.works_list.get(i).act_img+params;
            ImageLoadTask task=new ImageLoadTask(imageView,screenWidth);
            task.execute(url);
            // 设置图片点击事件
            imageTasks.add(task);
            imageView.setTag(i);
            // The index is captured in finalI so the click opens the viewer at this image.
            final int finalI=(int)imageView.getTag();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(ActivityContentActivity.this,PicViewActivity.class);
                    // 传递全路径图片链接
                    List<ResAtMeActivityBean.Data.Works_list> workList=data.data.works_list;
                    // The viewer receives full image URLs without the size suffix, bundled under
                    // the "url" extra, plus the clicked position.
                    ArrayList<String> list=new ArrayList<String>();
                    for (int i=0;i<workList.size();i++){
                        list.add("http://img.photoapp.example/" + workList.get(i).act_img);
                    }
                    Bundle bundle=new Bundle();
                    // 关联所有图片链接
                    bundle.putStringArrayList("uri",list);
                    // 传递当前点击的图片位置
                    intent.putExtra("url",bundle);
                    intent.putExtra("position",finalI);
                    startActivity(intent);
                }
            });
        }
    }

    // TextWatcher
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /*删除作品的对话框*/
    protected final void showDeleteDialog() {
        View view = View.inflate(this, R.layout.dialog_delete, null);
        TextView btnCancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView btnOK = (TextView) view.findViewById(R.id.dialog_ok);
        btnCancel.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        deleteDialog = new Dialog(this, R.style.dialog);
        deleteDialog.setContentView(view);
        deleteDialog.setCancelable(false);
        if (deleteDialog!=null&&!deleteDialog.isShowing()){
            deleteDialog.show();
        }
    }

    /**
     * Dismisses an open dialog before the window goes away. It also cancels, with interruption,
     * every image task not yet cancelled, so none keeps running after the screen closes.
     */
    @Override
    protected void onDestroy() {
        if (deleteDialog!=null&&deleteDialog.isShowing()){
            deleteDialog.dismiss();
            deleteDialog=null;
        }

        // 退出时取消所有的异步请求任务
        for (int i=0;i<imageTasks.size();i++){
            ImageLoadTask task=imageTasks.get(i);
            if (!task.isCancelled()){
                task.cancel(true);
            }
        }
        super.onDestroy();
    }

    // 网络请求成功
    @Override
    public void onResponse(String tag, String response) {
        scrollView.onRefreshComplete();
        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        String errorId="";
        try {
            errorId= new JSONObject(response).optString("error_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 空数据
        if ("212".equals(errorId)){
            // 点赞数据为空
            if (currentTab==1&&diggUsers.size()==0){
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("赞赏就点喜欢吧^_^");
            }
            // 评论数据为空
            else if(currentTab==0&&talkUsers.size()==0){
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("谈谈你的感想吧^_^");
            }
            // 没有跟多数据
            else if(diggUsers.size()!=0){
                ToastUtil.show("没有更多了");
            }
        }else{
            // Details reply. It stores the bean, clears loadFailed, requests both lists with the
            // current page and fills in the header, the images and the text.
            if (tag.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actGroupDetails")) {
                data=gson.fromJson(response,ResAtMeActivityBean.class);
                loadFailed=false;
                // 初始化
                requestCommentList();
                requestDiggList();
                //  初始化正文
                final ResAtMeActivityBean.Data.UserInfo userInfo=data.data.userInfo;
                // Replaces the header click listener set in initData with one that opens the
                // author's profile.
                headerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityContentActivity.this.context, UserActivity.class);
                        intent.putExtra("user", userInfo.user_id);
                        ActivityContentActivity.this.startActivity(intent);
                    }
                });
                ImageLoader.display(this, "http://img.photoapp.example/" + userInfo.user_avatar, headerImage);
                nameText.setText(userInfo.user_name);
                timeText.setText(data.data.ctime);
                addWorkImages();
                String content = data.data.content;
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                FaceParser faceParser=FaceParser.getInstance();
                // Runs the emoji, topic, mention and link parsers in that order.
                // LinkMovementMethod makes the resulting clickable spans respond to taps.
                builder=FaceParser.parseEmoji(emojiList, builder, context);
                builder = faceParser.parseTopics(builder,context);
                builder=faceParser.parseLinks(faceParser.parseMentions(builder,context),context);
                /*设置处理过的text*/
                contentText.setText(builder);
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                //设置参加的活动
                activityNameText.setText(data.data.act_title);
            }
            // 评论列表
            if (tag.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=comment_act_list")){
                // Comment list reply. The count shows the number of rows in this reply, not the
                // accumulated total.
                talkAdapter=null;
                emptyText.setVisibility(View.GONE);
                talkData=gson.fromJson(response,ResSquareTalk.class);
                talkListView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                diggListView.setVisibility(View.GONE);
                talkCountText.setText(""+talkData.data.user_list.size());
                // 设置談谈数量并保存数据
                if (!loadingMore){
                    talkUsers.clear();
                }
                talkUsers.addAll(talkData.data.user_list);
                // 更新界面
                if (talkAdapter == null) {
                    talkAdapter = new BaseListAdapter<ResSquareTalk.Data.User_list>(talkUsers, context) {

                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // Standard holder reuse: the views are looked up only when convertView
                            // is new, then cached in its tag.
                            TalkHolder holder;
                            if (convertView == null) {
                                holder = new TalkHolder();
                                convertView = View.inflate(context, R.layout.item_activity_text_talk, null);
                                holder.avatar = (CircleImageView) convertView.findViewById(R.id.item_activity_square_header);
                                holder.nameText = (TextView) convertView.findViewById(R.id.item_activity_square_name);
                                holder.timeText = (TextView) convertView.findViewById(R.id.item_activity_square_time);
                                holder.contentText = (TextView) convertView.findViewById(R.id.item_activity_text_talk_tv);
                                convertView.setTag(holder);
                            } else {
                                holder = (TalkHolder) convertView.getTag();
                            }

                            final ResSquareTalk.Data.User_list user_list = list.get(position);
                            ImageLoader.display(ActivityContentActivity.this, "http://img.photoapp.example/" + list.get(position).user_avatar, holder.avatar);

                            holder.nameText.setText(user_list.user_name);
                            holder.timeText.setText(user_list.create_format_time);
                            String content = user_list.comment_info.content;
                            // Each comment runs through the mention, topic and emoji parsers in
                            // that order.
                            SpannableStringBuilder builder=new SpannableStringBuilder(content+" ");
                            FaceParser faceParser=FaceParser.getInstance();
                            builder = faceParser.parseTopics(faceParser.parseMentions(builder,context),context);
                            builder=FaceParser.parseEmoji(emojiList, builder, context);
                            holder.contentText.setText(builder);
                            holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                            holder.avatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ActivityContentActivity.this.context, UserActivity.class);
                                    intent.putExtra("user", user_list.user_id);
                                    ActivityContentActivity.this.startActivity(intent);
                                }
                            });
                            // Tapping a row fills the box with "@name ". The trailing space lets
                            // the mention pattern in afterTextChanged match it.
                            convertView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    String name = user_list.user_name;
                                    SpannableStringBuilder builder = new SpannableStringBuilder("@" + name + " ");
                                    builder=FaceParser.getInstance().parseMentions(builder,context);
                                    commentInput.setText(builder);
                                }
                            });
                            return convertView;
                        }

                    };
                    talkListView.setAdapter(talkAdapter);
                } else {
                    talkAdapter.notifyDataSetChanged();
                }
                // 点赞
            }else if(tag.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actGroupDiggList2")){
                // Like list reply. Visibility follows firstDiggLoad, and rows are replaced or
                // added by the same loadingMore rule as comments.
                diggData=gson.fromJson(response,ResActivityDig.class);
                if (firstDiggLoad){
                    diggListView.setVisibility(View.GONE);
                }else{
                    diggListView.setVisibility(View.VISIBLE);
                }
                // Shows the number of like rows in this reply.
                likeCountText.setText(""+diggData.data.data_list.size());
                // 设置点赞数量,并保存喜欢的数据
                if (!loadingMore){
                    diggUsers.clear();
                }
                diggUsers.addAll(diggData.data.data_list);
                // 更新ui
                if (diggAdapter==null){
                    diggAdapter=new BaseListAdapter<ResActivityDig.Data.Data_list>(diggUsers,context) {

                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            DiggHolder holder;
                            if (convertView==null){
                                holder=new DiggHolder();
                                convertView=View.inflate(context,R.layout.item_activity_text_digg,null);
                                holder.avatar=(CircleImageView) convertView.findViewById(R.id.item_showlist_header);
                                holder.nameText=(TextView) convertView.findViewById(R.id.item_showlist_name);
                                holder.signText=(TextView) convertView.findViewById(R.id.item_showlist_sign);
                                holder.timeText=(TextView) convertView.findViewById(R.id.item_showlist_time);
                                convertView.setTag(holder);
                            }else{
                                holder=(DiggHolder) convertView.getTag();
                            }
                            final ResActivityDig.Data.Data_list data_list=list.get(position);
                            holder.nameText.setText(data_list.user_name);
                            holder.signText.setText(data_list.descr);
                            holder.timeText.setText(data_list.create_format_time);
                            ImageLoader.display(ActivityContentActivity.this, "http://img.photoapp.example/" + list.get(position).user_avatar, holder.avatar);

                            holder.avatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ActivityContentActivity.this.context, UserActivity.class);
                                    intent.putExtra("user",data_list.user_id);
                                    ActivityContentActivity.this.startActivity(intent);
                                }
                            });

                            return convertView;
                        }
                    };
                    diggListView.setAdapter(diggAdapter);
                }else{
                    diggAdapter.notifyDataSetChanged();
                }
            }else if(tag.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjSqu&act=add_comment")) {
                ToastUtil.show("发表评论成功");
                sendButton.setEnabled(true);
                commentInput.setText("");
                //发表完评论，更新评论列表
                page=1;
                loadingMore=false;
                HashMap<String,String> maps=new HashMap<>();
                maps.put("access_token",userInfo.data.access_token);
                maps.put("group_id",activityId);
                requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=comment_act_list", maps, this);
            }else if(tag.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjOther&act=delWorks")){
                // Result code 1 tells the caller the work was deleted.
                setResult(1);
                finish();
            }
        }
    }

    //表情布局ViewPager
    ViewPager facePager;
    ArrayList<String> emojiList;

    //表情框是否显示
    protected boolean faceShowing;
    //评论内容是否改变
    protected boolean contentEdited = false;
    /**
     * True during a pull-up load, which makes list replies add rows instead of replacing them.
     */
    protected boolean loadingMore;

    /**
     * Ends any refresh, enables sending again and marks the load as failed. The error text
     * replaces the progress bar only while it is still visible, that is, before any reply has been
     * handled.
     */
    @Override
    public void onErrorResponse(String tag, VolleyError error) {
        scrollView.onRefreshComplete();
        sendButton.setEnabled(true);
        loadFailed=true;
        if (progressBar.getVisibility()==View.VISIBLE){
            //展示失败情况
            progressBar.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            //设置展示错误的内容
            String message=error.getMessage();
            // A message containing "删除" shows the deleted text and removes the error text's
            // drawables. Any other message shows the cannot-connect text.
            if (message!=null&&message.contains("删除")){
                errorText.setText("该作品被删除了");
                errorText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }else{
                errorText.setText("无法连接服务器");
            }
        }
    }

    /**
     * View holders cached in each list row's tag so getView skips repeated findViewById calls.
     */
    final class TalkHolder{
        CircleImageView avatar;
        TextView nameText,timeText,contentText;
    }
    final class DiggHolder{
        CircleImageView avatar;
        TextView nameText,timeText,signText;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each page start and resume call here is paired with the end and pause calls in onPause.
        com.umeng.analytics.MobclickAgent.onPageStart("ActivityContentActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("ActivityContentActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

}
