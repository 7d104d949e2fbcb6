/*
 * Shows the detail screen for one post: a header with the author, time and rich text, the post's
 * images, a tab that switches between comments and likes, and a comment box with an emoji panel
 * and a share menu. initView reads the intent's table extra to decide whether the post is an
 * activity post or a square post, then sends the matching detail request. onResponse dispatches on
 * the request URL: it fills the header, requests comments and likes, and feeds one shared
 * ContentAdapter. That adapter is created by whichever works, comment or like-tab path runs first,
 * and afterwards only its type and lists are swapped. The paging state (page, isLoadingMore,
 * tabMode) is shared by the pull-to-refresh callbacks and the list requests: a refresh resets page
 * to 1 and replaces the lists, while loading more increments page and appends.
 */
package me.www.mepai.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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
import android.view.View;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.R;
import me.www.mepai.adapter.ContentAdapter;
import me.www.mepai.adapter.EmojiPagerAdapter;
import me.www.mepai.application.MyApplication;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.base.PagerItem;
import me.www.mepai.bean.ChatEmoji;
import me.www.mepai.util.CacheUtil;
import me.www.mepai.util.EmojiHelper;
import me.www.mepai.util.FaceParser;
import me.www.mepai.util.ImageLoader;
import me.www.mepai.util.Tools;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResSquareDigg;
import me.www.mepai.http.res.ResSquareTalk;
import me.www.mepai.http.res.ResTextContent;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.component.view.CircleImageView;
import me.www.mepai.view.EmojiPageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图文详情界面,包含文字正文和有正文配图的帖子
 */
public class TextContentActivity extends BaseActivity
        implements ResponseListener {

    private PullToRefreshListView listView;
    public EditText commentInput;
    ViewPager emojiPager;
    private TextView emojiButton;
    private Button sendButton;
    LinearLayout emojiPanel;
    LinearLayout emojiDots;
    /**
     * Tracks whether the emoji panel is showing. The emoji button, the send action and the layout
     * listener in initData set it together with the panel's visibility.
     */
    boolean emojiPanelVisible;
    /**
     * Set to true each time an emoji span from the panel is inserted into commentInput.
     */
    boolean emojiInserted;
    private ContentAdapter contentAdapter;
    private View headerView, middleView;
    private CircleImageView avatarView;

    private RelativeLayout backLayout;
    private RelativeLayout activityLayout;
    private RelativeLayout middleLayout;
    private RelativeLayout talkLayout;
    private RelativeLayout likeLayout;
    private TextView talkCountText;
    private TextView likeCountText;
    private ProgressBar loadingBar;
    private TextView emptyText;
    private ImageView likeIcon;

    private ProgressBar progressBar;
    private TextView errorText;
    private TextView titleNextText;


    /**
     * True when the intent has no table or any request fails, and cleared when a detail response
     * is parsed. While it is true the share button does nothing.
     */
    private boolean isUnavailable;
    private ResUserInfo userInfo;
    private String groupId;
    /**
     * Parsed detail for either kind of post. Both kinds share ResTextContent but fill different
     * fields: activity posts use userInfo, works_list and source_id, while square posts use
     * user_info, photo_list and group_id.
     */
    ResTextContent contentData;
    private ResSquareTalk talkData;
    private ResSquareDigg diggData;
    private boolean isLoadingMore;
    private TextView nameText;
    private TextView timeText;
    private TextView contentText;
    private TextView activityNameText;
    /**
     * Images handed to the adapter. For square posts it is rebuilt from photo_list, so the adapter
     * only ever sees one item type.
     */
    private ArrayList<ResTextContent.Data.Works_list> worksList = new ArrayList<ResTextContent.Data.Works_list>();
    private List<ResSquareTalk.Data.User_list> talkUsers = new ArrayList<ResSquareTalk.Data.User_list>();
    private final int TYPE_TALK = 1;
    private final int TYPE_LIKE = 2;
    /**
     * Chooses which list the pull-to-refresh callbacks request and which mode the adapter shows.
     * It starts on comments.
     */
    private int tabMode = TYPE_TALK;
    /**
     * Page number sent with comment and like list requests. A refresh and a successful comment
     * post reset it to 1, and loading more increments it.
     */
    private int page = 1;
    /**
     * Sent as the limit parameter of every paged list request.
     */
    private int pageSize = 10;
    /**
     * Set from the table extra when the detail request is sent. It picks both the endpoints and
     * the response field names used throughout the activity.
     */
    private boolean isActivityContent;
    /**
     * Emoji list taken from the intent, or from CacheUtil when the intent has none. It is passed
     * to the adapter and to FaceParser for rendering.
     */
    private ArrayList<String> emoList;
    private List<ResSquareDigg.Data.User_list> diggUsers = new ArrayList<ResSquareDigg.Data.User_list>();
    /**
     * Absolute URL of the post's first image, or null when the post has none. It is assigned
     * before the share menu opens and read later inside the share callback.
     */
    String shareImageUrl = null;
    private List<String> mentionedNames = new ArrayList<String>();
    /**
     * Message codes for handler. arg1 carries a list position and obj carries a Bitmap.
     */
    public final int WHAT_IMAGE_LOADED = 100;
    public final int WHAT_IMAGE_FAILED = 101;

    @Override
    @SuppressLint("InflateParams")
    protected final void initView() {
        // Cached login info. Its access_token is put into every request below, so it has to be
        // read before any requestNet call.
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        setContentView(R.layout.activity_context_text);
        //标题栏
        backLayout = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        TextView titleText = (TextView) findViewById(R.id.fragment_title_tv);
        titleText.setText("正文");
        titleNextText = (TextView) findViewById(R.id.fragment_title_next);
        titleNextText.setVisibility(View.VISIBLE);
        titleNextText.setBackgroundResource(R.drawable.icon_content_share);
        titleNextText.setText("");
        //顶部内容
        headerView = View.inflate(getApplicationContext(), R.layout.activity_content_text_top, null);
        avatarView = (CircleImageView) headerView.findViewById(R.id.item_activity_square_header);
        nameText = (TextView) headerView.findViewById(R.id.item_activity_square_name);
        timeText = (TextView) headerView.findViewById(R.id.item_activity_square_time);
        contentText = (TextView) headerView.findViewById(R.id.activity_text_content);
        activityNameText = (TextView) headerView.findViewById(R.id.activity_text_activity_name);
        activityLayout = (RelativeLayout) headerView.findViewById(R.id.item_activity_square_activity);
        //中部内容
        middleView = View.inflate(getApplicationContext(), R.layout.activity_content_text_middle, null);
        talkLayout = (RelativeLayout) middleView.findViewById(R.id.item_activity_square_talk_rl);
        likeLayout = (RelativeLayout) middleView.findViewById(R.id.item_activity_square_like_rl);
        talkCountText = (TextView) middleView.findViewById(R.id.item_activity_square_talk);
        likeCountText = (TextView) middleView.findViewById(R.id.item_activity_square_like);
        likeIcon = (ImageView) middleView.findViewById(R.id.item_activity_square_like_iv);
        middleLayout = (RelativeLayout) middleView.findViewById(R.id.activity_content_text_middle_rl);
        loadingBar = (ProgressBar) middleView.findViewById(R.id.item_text_content_loading_pb);
        emptyText = (TextView) middleView.findViewById(R.id.item_text_content_loading_text);
        //评论列表
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        progressBar = (ProgressBar) findViewById(R.id.pb);//加载中
        errorText = (TextView) findViewById(R.id.error_tv);//显示错误
        //下面输入框
        emojiButton = (TextView) findViewById(R.id.biaoqing);
        commentInput = (EditText) findViewById(R.id.pinglun);
        sendButton = (Button) findViewById(R.id.fabiao);
        emojiPanel = (LinearLayout) findViewById(R.id.activity_publish_view_face);
        emojiPager = (ViewPager) findViewById(R.id.activity_publish_view_vp);
        emojiDots = (LinearLayout) findViewById(R.id.activity_publish_view_face_dot);

        // The extras read here are id (the group id sent with every request), emoList and table
        // (which decides the post kind).
        Intent data = getIntent();
        groupId = data.getStringExtra("id");
        emoList = data.getStringArrayListExtra("emoList");
        String table = data.getStringExtra("table");
        // With a missing or empty table no request is sent. The uploading message replaces the
        // progress bar, and isUnavailable stays true so sharing is blocked.
        if (TextUtils.isEmpty(table)) {
            isUnavailable = true;
            progressBar.setVisibility(View.GONE);
            errorText.setText("该作品正在上传中,请稍后");
            errorText.setVisibility(View.VISIBLE);
        } else {
            if (emoList == null) {
                emoList = (ArrayList<String>) CacheUtil.getEmoList(context);
            }
            String url;
            HashMap<String, String> params = new HashMap<>();
            // The check uses substring matching and tests the activity table first. A table
            // matching neither branch sends no request, and the progress bar stays visible.
            if (table.contains("activitygrouppic")) {
                // mod=SjActivity&act=actGroupDetails
                url = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjActivity&act=actGroupDetails";
                params.put("group_id", groupId);
                params.put("access_token", userInfo.data.access_token);
                requestNet(url, params, this);
                isActivityContent = true;
            } else if (table.contains("squgrouppic") || "SquGroupPic".equals(table)) {
                url = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=detail";
                params.put("group_id", groupId);
                params.put("access_token", userInfo.data.access_token);
                requestNet(url, params, this);
                isActivityContent = false;
            }
        }
        // Emoji pages are loaded on one pooled background thread. shutdown lets that single task
        // finish but accepts no further work.
        ExecutorService pool = Executors.newFixedThreadPool(5);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                EmojiHelper emojiHelper = EmojiHelper.getInstance();
                // The pages are read off the main thread, and the ViewPager is then built inside
                // runOnUiThread because views may only be touched there.
                final List<List<ChatEmoji>> emojiCache = emojiHelper.getEmojiPages(getApplication());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                initEmojiDots();
                List<PagerItem> entities = new ArrayList<PagerItem>();
                // Only pages 0 and 1 are used, which matches the two dots created by
                // initEmojiDots.
                EmojiPageView emojiPageView1 = new EmojiPageView(context, emojiCache.get(0));
                entities.add(emojiPageView1);
                EmojiPageView emojiPageView2 = new EmojiPageView(context, emojiCache.get(1));
                entities.add(emojiPageView2);
                EmojiPagerAdapter emojiPagerAdapter = new EmojiPagerAdapter(context, entities);
                emojiPager.setAdapter(emojiPagerAdapter);
                emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The hollow dot marks the selected page and every other dot is solid.
                        // This matches the starting state, where dot 0 is hollow.
                        int childCount = emojiDots.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = emojiDots.getChildAt(i);
                            if (i == position) {
                                childAt.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_hollow));
                            } else {
                                childAt.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_solid));
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                    }
                });
            }
        });
        pool.shutdown();
        // App-wide message listener. Messages whose what is 2 carry the tapped emoji ImageView in
        // obj, and that view's tag holds the ChatEmoji, if any.
        MyApplication.setMessageListener(new MyApplication.MessageListener() {
            @Override
            public void onMessage(Message msg) {
                if (msg.what == 2) {
                    ImageView imageView = (ImageView) msg.obj;
                    ChatEmoji chatEmoji = (ChatEmoji) imageView.getTag();
                    // An ImageView without a ChatEmoji tag acts as a delete key. When the cursor
                    // is at 0, nothing is removed.
                    if (chatEmoji == null) {
                        int selectionStart = commentInput.getSelectionStart();
                        String text = commentInput.getText().toString();
                        if (selectionStart > 0) {
                            String lastText = text.substring(selectionStart - 1, selectionStart);
                            // When the character before the cursor is ']', everything back to the
                            // nearest '[' is removed. For example, "hi[smile]" with the cursor at
                            // 9: lastIndexOf("[", 8) is 2, and delete(2, 9) leaves "hi".
                            if ("]".equals(lastText)) {
                                int lastIndexOfText = text.lastIndexOf("[", selectionStart - 1);
                                commentInput.getText().delete(lastIndexOfText, selectionStart);
                            } else {
                                commentInput.getText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    } else {
                        EmojiHelper emojiHelper = EmojiHelper.getInstance();
                        // The emoji is inserted as a span at the cursor, so the panel never
                        // replaces a selection.
                        SpannableString emoStr = emojiHelper.getEmojiSpan(context, chatEmoji.id, chatEmoji.character);
                        int start = commentInput.getSelectionStart();
                        commentInput.getEditableText().insert(start, emoStr);
                        emojiInserted = true;
                    }
                }
            }
        });
    }


    @Override
    protected final void initData() {
        // All of these route to onClick. The comment tab listens on talkCountText itself, while
        // the like tab listens on its whole layout.
        talkCountText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        titleNextText.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        final LinearLayout root = (LinearLayout) findViewById(R.id.ll);
        // Runs on every layout pass and compares the root view's height with the bottom of the
        // visible frame. For example, a height of 1920 with a bottom of 1100 gives a difference of
        // 820, so the emoji panel is hidden and is not shown together with whatever covers the
        // screen.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int heightDiff = root.getRootView().getHeight() - r.bottom;
                if (heightDiff > 0) {
                    emojiPanel.setVisibility(View.GONE);
                    emojiPanelVisible = false;
                }
            }
        });
        // BOTH mode enables both callbacks of the listener below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.d() {
            @Override
            public void a() {
                page = 1;
                isLoadingMore = false;
                switch (tabMode) {
                    case TYPE_TALK:
                        if (isActivityContent) {
                            requestActCommentList();
                        } else {
                            requestSquCommentList();
                        }
                        break;
                    case TYPE_LIKE:
                        if (isActivityContent) {
                            requestActDiggList();
                        } else {
                            requestSquDiggList();
                        }
                        break;

                }

            }

            @Override
            public void b() {
                isLoadingMore = true;
                page++;
                switch (tabMode) {
                    case TYPE_TALK:
                        if (isActivityContent) {
                            requestActCommentList();
                        } else {
                            requestSquCommentList();
                        }
                        break;
                    case TYPE_LIKE:
                        if (isActivityContent) {
                            requestActDiggList();
                        } else {
                            requestSquDiggList();
                        }
                        break;

                }
            }
        });
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matches '@' followed by the shortest text up to the first whitespace, '|',
                // colon, comma or period, in ASCII or full-width form. The match includes both the
                // '@' and the delimiter; for example, "@amy, hi" matches "@amy,".
                Pattern pattern = Pattern.compile("@(.+?)[\\s|:|：|,|，|.|。]");
                Matcher matcher = pattern.matcher(s.toString());
                while (matcher.find()) {
                    String found = matcher.group();
                    // s.replace fires this watcher again. Recording the match first stops the same
                    // text from being re-colored in an endless loop. Only the first occurrence,
                    // found with indexOf, receives the color.
                    if (!mentionedNames.contains(found)) {
                        mentionedNames.add(found);
                        SpannableString ss = new SpannableString(found);
                        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.name_blue));
                        ss.setSpan(span, 0, found.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int startIndex = s.toString().indexOf(found);
                        int endIndex = startIndex + found.length();
                        s.replace(startIndex, endIndex, ss);
                    }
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
            // No new request is sent here: talkUsers is cleared, and refreshTalkList refills it
            // from the last talkData.
            case R.id.item_activity_square_talk://点击评论Tab
                tabMode = TYPE_TALK;
                pulseView(talkCountText);
                updateTabStyle(talkCountText, getResources().getColor(R.color.text_me_sign), likeCountText, getResources().getColor(R.color.text_me_sign), R.drawable.talk_white, R.drawable.icon_squfragment_heart_01);
                talkUsers.clear();
                refreshTalkList();
                break;
            // Like tab. refreshDiggList returns true only when the cached diggData holds users. In
            // that case they are re-added, and the adapter is created or switched to like mode.
            case R.id.item_activity_square_like_rl://点击点赞Tab
                tabMode = TYPE_LIKE;
                pulseView(likeIcon);
                pulseView(likeCountText);
                updateTabStyle(likeCountText, getResources().getColor(R.color.text_me_sign), talkCountText, getResources().getColor(R.color.text_me_sign), R.drawable.talk_white_kuang, R.drawable.icon_squfragment_heart_02);
                diggUsers.clear();
                if (refreshDiggList()) {
                    if (!isLoadingMore) {
                        diggUsers.clear();
                    }
                    diggUsers.addAll(diggData.data.user_list);
                    if (contentAdapter == null) {
                        contentAdapter = new ContentAdapter(this, headerView, middleView, worksList, diggUsers, talkUsers, TYPE_LIKE, emoList);
                        listView.setAdapter(contentAdapter);
                    } else {
                        contentAdapter.type = TYPE_LIKE;
                        contentAdapter.diggList = diggUsers;
                        contentAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case R.id.biaoqing:
                // When opening the panel, the keyboard is hidden first and the panel appears after
                // a 100 ms sleep. The delay gives the keyboard time to close, because the layout
                // listener hides the panel while the keyboard still takes up space.
                if (emojiPanelVisible) {
                    emojiPanel.setVisibility(View.GONE);
                    emojiPanelVisible = false;
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(emojiPanel.getWindowToken(), 0); // 隐藏软键盘
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SystemClock.sleep(100);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    emojiPanel.setVisibility(View.VISIBLE);
                                    emojiPanelVisible = true;
                                }
                            });
                        }
                    }).start();
                }
                break;
            case R.id.fabiao:
                // With no network the method returns at once. Empty text shows a toast, and a post
                // whose detail has not loaded yet does nothing.
                if (!Tools.isNetworkConnected(context)) {
                    ToastUtil.show("网络连接异常,请检查网络");
                    return;
                }
                String comment = commentInput.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.show("请先输入内容");
                    break;
                }
                if (contentData == null) {
                    break;
                }
                // Stays disabled until add_comment succeeds or any request fails; onErrorResponse
                // re-enables it on every error.
                sendButton.setEnabled(false);
                String source_id, to_uid, to_comment_id;
                // Activity posts reply to source_id and to the author in userInfo. Square posts
                // use group_id, user_info and app_row_id.
                if (isActivityContent) {
                    source_id = contentData.data.source_id;
                    to_uid = contentData.data.userInfo.user_id;
                    to_comment_id = contentData.data.to_comment_id;
                } else {
                    source_id = contentData.data.group_id;
                    to_uid = contentData.data.user_info.user_id;
                    to_comment_id = contentData.data.app_row_id;
                }
                // Both kinds of post use this one endpoint. source_table from the detail tells the
                // two apart.
                String url = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=add_comment";
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("access_token", userInfo.data.access_token);
                params.put("content", comment);
                params.put("source_table", contentData.data.source_table);
                params.put("source_id", source_id);
                params.put("to_uid", to_uid);
                params.put("to_comment_id", to_comment_id);
                requestNet(url, params, this);
                emojiPanel.setVisibility(View.GONE);
                emojiPanelVisible = false;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(emojiPanel.getWindowToken(), 0); // 隐藏软键盘
                break;

            // These ids come from the dialog built in showDeleteDialog, which registers this
            // activity as the click listener.
            case R.id.dialog_cancel:
                deleteDialog.dismiss();
                break;
            // The dialog closes as soon as the request is sent. The result only appears as a toast
            // from onResponse or onErrorResponse.
            case R.id.dialog_ok:
                String url2 = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjOther&act=delWorks";
                String feedId, actGroupId;
                if (isActivityContent) {
                    feedId = contentData.data.feed_id;
                    actGroupId = contentData.data.act_group_id;
                } else {
                    feedId = contentData.data.app_row_id;
                    actGroupId = contentData.data.group_id;
                }
                HashMap<String, String> params2 = new HashMap<String, String>();
                params2.put("access_token", userInfo.data.access_token);
                params2.put("app_row_id", feedId);
                params2.put("group_id", actGroupId);
                requestNet(url2, params2, this);
                deleteDialog.dismiss();
                break;
            case R.id.fragment_title_next:
                // Sharing is blocked while isUnavailable is true. The custom report entry only
                // shows a toast.
                if (!isUnavailable) {//没有网络或者帖子被删除后,不允许分享
                    OnekeyShare oks = new OnekeyShare();
                    oks.setCustomerLogo(BitmapFactory.decodeResource(getResources(), R.drawable.jubao_3x),
                            BitmapFactory.decodeResource(getResources(), R.drawable.jubao_3x_gray),
                            "举报", new View.OnClickListener() {
                                public void onClick(View v) {
                                    ToastUtil.show("已经成功举报");
                                }
                            });
                    String title, user_id;
                    if (isActivityContent) {
                        title = contentData.data.content;
                        // The first image is turned into an absolute URL on the image host, or
                        // stays null when the post has no images.
                        shareImageUrl = contentData.data.works_list.isEmpty() ? null : "http://cdn.photoshare.example/" + contentData.data.works_list.get(0).act_img;
                        user_id = contentData.data.to_uid;
                    } else {
                        title = contentData.data.group_descr;
                        shareImageUrl = contentData.data.photo_list.isEmpty() ? null : "http://cdn.photoshare.example/" + contentData.data.photo_list.get(0).photo_url;
                        user_id = contentData.data.uid;
                    }
                    // The delete entry is added only when the post author's id equals the cached
                    // user's id. Its tap opens showDeleteDialog.
                    if (user_id.equals(userInfo.data.user_id)) {//作者和自己是一个人就添加删除选项
                        oks.setCustomerLogo(BitmapFactory.decodeResource(getResources(), R.drawable.delete_3x),
                                BitmapFactory.decodeResource(getResources(), R.drawable.delete_3x_gray),
                                "删除", new View.OnClickListener() {
                                    public void onClick(View v) {
                                        showDeleteDialog();
                                    }
                                });
                    }
                    oks.setDialogMode();
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle(getString(R.string.ssdk_oks_share));
                    oks.setText("【@photoshare 这焦点、这曝光、这构图→_→】" + contentData.data.share_url + "\napp地址http://app.photoshare.example#app");
                    // Called per chosen platform. Two named platforms get a fixed title, share
                    // type 4, the image and the share URL. Another gets the image and the same
                    // text set above.
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            if ("Wechat".equals(platform.getName()) || "WechatMoments".equals(platform.getName())) {
                                paramsToShare.setTitle("这焦点、这曝光、这构图→_→");
                                paramsToShare.setShareType(4);
                                paramsToShare.setImageUrl(shareImageUrl);
                                paramsToShare.setUrl(contentData.data.share_url);
                            }
                            if ("SinaWeibo".equals(platform.getName())) {
                                paramsToShare.setImageUrl(shareImageUrl);
                                oks.setDialogMode();
                                paramsToShare.setText("【@photoshare 这焦点、这曝光、这构图→_→】" + contentData.data.share_url + "\napp地址http://app.photoshare.example#app");
                            }
                        }
                    });
                    // 启动分享GUI
                    oks.show(this);
                }
                break;
        }
    }

    private Dialog deleteDialog;

    /**
     * Builds a new dialog that cannot be cancelled on every call. The field keeps the latest one
     * so that onClick and onDestroy can dismiss it.
     */
    protected final void showDeleteDialog() {
        View alertLayout = View.inflate(this, R.layout.dialog_delete, null);
        TextView cancelText = (TextView) alertLayout.findViewById(R.id.dialog_cancel);
        TextView okText = (TextView) alertLayout.findViewById(R.id.dialog_ok);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);

        deleteDialog = new Dialog(this, R.style.dialog);
        deleteDialog.setContentView(alertLayout);
        deleteDialog.setCancelable(false);
        if (deleteDialog != null && !deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    /**
     * Called after each detail response. It reuses cached diggData when present and otherwise
     * requests the likes for the post kind.
     */
    private void loadDiggList() {
        if (diggData != null) {
            refreshDiggList();
        } else {
            if (isActivityContent) {
                requestActDiggList();
            } else {
                requestSquDiggList();
            }
        }
    }

    /**
     * The textImage drawable always goes on talkCountText and iconImage always goes on likeIcon,
     * whichever tab is selected.
     */
    private void updateTabStyle(TextView selected, int color1, TextView unselected, int color2, int textImage, int iconImage) {
        selected.setTextColor(color1);
        unselected.setTextColor(color2);
        Drawable top = getResources().getDrawable(textImage);
        talkCountText.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
        likeIcon.setImageResource(iconImage);
    }

    /**
     * Activity post likes, paged by page and pageSize. The response is handled by the like branch
     * of onResponse.
     */
    private void requestActDiggList() {
        // actGroupDiggList2
        String url = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjActivity&act=actGroupDiggList2";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId);
        params.put("page", "" + page);
        params.put("limit", "" + pageSize);
        params.put("access_token", userInfo.data.access_token);
        requestNet(url, params, this);
    }

    /**
     * Square post likes, with the same parameters and response handling as requestActDiggList.
     */
    private void requestSquDiggList() {
        String url = "https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=digg_squ_list";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId);
        params.put("limit", "" + pageSize);
        params.put("page", "" + page);
        params.put("access_token", userInfo.data.access_token);
        requestNet(url, params, this);
    }

    /**
     * Tap feedback: the view's scale animates from 0.8 to 1.0 over 300 ms.
     */
    private void pulseView(final View view) {
        ValueAnimator va = ValueAnimator.ofFloat(0.8f, 1.0f);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }

        });
        va.setDuration(300);
        va.start();
    }

    /**
     * 初始化表情底部盒子
     */
    protected final void initEmojiDots() {
        // One dot per emoji page. The first dot starts hollow, and each later dot is solid with a
        // 50 px left margin.
        for (int i = 0; i < 2; i++) {
            ImageView dotView = new ImageView(TextContentActivity.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.leftMargin = 50;
                dotView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_solid));
            } else {
                dotView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_dots_face_hollow));
            }
            emojiDots.addView(dotView, params);
        }
    }

    @Override
    public void onResponse(String url, String response) {
        // Runs for every successful request: it stops the refresh indicator and swaps the progress
        // or error views for the list.
        listView.onRefreshComplete();
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        String errorId = "";
        try {
            // If the body is not valid JSON, errorId stays empty and the response goes down the
            // normal path.
            errorId = new JSONObject(response).optString("error_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For this error_id no data is parsed. The current tab shows its empty hint when its list
        // is empty; otherwise a no-more toast appears only when diggUsers has entries.
        if ("212".equals(errorId)) {
            loadingBar.setVisibility(View.GONE);
            if (tabMode == TYPE_LIKE && (diggUsers == null || diggUsers.size() == 0)) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("欣赏就点喜欢吧^_^");
            } else if (tabMode == TYPE_TALK && (talkUsers == null || talkUsers.size() == 0)) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("谈谈你的感想吧^_^");
            } else {
                if (diggUsers.size() != 0) {
                    ToastUtil.show("没有更多了");
                }
            }
        } else { //没有错误发生

            if (url.equals("https://www.photoshare.example/index.php?app=keyiweb&mod=SjActivity&act=actGroupDetails")) {
                // Activity detail: the post is marked available, the comment and like requests go
                // out, and then the header is bound from userInfo and act_title.
                contentData = gson.fromJson(response, ResTextContent.class);
                isUnavailable = false;
                requestActCommentList();
                loadDiggList();
                final ResTextContent.Data.UserInfo authorInfo = contentData.data.userInfo;
                avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserActivity.class);
                        intent.putExtra("user", authorInfo.user_id);
                        startActivity(intent);
                    }
                });
                ImageLoader.display(this, "http://cdn.photoshare.example/" + authorInfo.user_avatar, avatarView);
                nameText.setText(authorInfo.user_name);
                timeText.setText(contentData.data.ctime);
                // This may create the adapter, so worksList has to be filled before any list
                // response arrives.
                refreshWorksList();
                setContentText(contentData.data.content);
                activityNameText.setText(contentData.data.act_title);
                activityLayout.setVisibility(View.VISIBLE);
            }
            if (url.equals("https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=detail")) {
                isUnavailable = false;
                // Square detail: it uses user_info, create_format_time and group_descr, hides the
                // activity row, and requests comments last.
                contentData = gson.fromJson(response, ResTextContent.class);
                loadDiggList();
                final ResTextContent.Data.User_info squAuthorInfo = contentData.data.user_info;
                avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserActivity.class);
                        // Reads contentData when tapped, so the user opened is the one in the
                        // latest parsed detail.
                        intent.putExtra("user", contentData.data.user_info.user_id);
                        startActivity(intent);
                    }
                });
                ImageLoader.display(this, "http://cdn.photoshare.example/" + squAuthorInfo.user_avatar, avatarView);
                nameText.setText(squAuthorInfo.user_name);
                timeText.setText(contentData.data.create_format_time);
                refreshWorksList();
                setContentText(contentData.data.group_descr);
                activityLayout.setVisibility(View.GONE);
                requestSquCommentList();
            }

            // Both like endpoints share one response shape. A refresh replaces diggUsers and
            // loading more appends to it. Without an adapter the list only waits in diggUsers
            // until one is created.
            if (url.equals("https://www.photoshare.example/index.php?app=keyiweb&mod=SjActivity&act=actGroupDiggList2")
                    || url.equals("https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=digg_squ_list")
                    ) {
                diggData = gson.fromJson(response, ResSquareDigg.class);
                if (refreshDiggList()) {
                    if (!isLoadingMore) {
                        diggUsers.clear();
                    }
                    diggUsers.addAll(diggData.data.user_list);
                    if (contentAdapter != null) {
                        contentAdapter.diggList = diggUsers;
                        contentAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Both comment endpoints parse into ResSquareTalk, and refreshTalkList decides whether
            // to replace or append.
            if (url.equals("https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=comment_squ_list")
                    || url.equals("https://www.photoshare.example/index.php?app=keyiweb&mod=SjActivity&act=comment_act_list")) {
                /**基础结构和"广场帖子评论列表"/"活动帖子评论列表"一致**/
                talkData = gson.fromJson(response, ResSquareTalk.class);
                refreshTalkList();
            }
            if (url.equals("https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=add_comment")) {
                // After a post succeeds, the input is cleared, paging resets to 1, and comments
                // are re-requested. This request sends only the token and group_id, with no page
                // or limit.
                commentInput.setText("");
                ToastUtil.show("发表评论成功");
                sendButton.setEnabled(true);
                page = 1;
                isLoadingMore = false;
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("access_token", userInfo.data.access_token);
                params.put("group_id", groupId);
                if (isActivityContent) {
                    requestNet("https://www.photoshare.example/index.php?app=keyiweb&mod=SjActivity&act=comment_act_list", params, this);
                } else {
                    requestNet("https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=comment_squ_list", params, this);
                }
            }
            if (url.equals("https://www.photoshare.example/index.php?app=keyiweb&mod=SjOther&act=delWorks")) {
                // Shows a toast only; the screen stays open.
                ToastUtil.show("删除成功");
            }
        }
    }

    /**
     * Activity post comments, paged. The response is handled by refreshTalkList through
     * onResponse.
     */
    private void requestActCommentList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId);
        params.put("page", "" + page);
        params.put("limit", "" + pageSize);
        params.put("access_token", userInfo.data.access_token);
        requestNet("https://www.photoshare.example/index.php?app=keyiweb&mod=SjActivity&act=comment_act_list", params, this);
    }

    /**
     * Shows the comment empty hint and returns when talkData has no users. Otherwise the count
     * text shows this response's size; for example, a page of 10 comments shows "10" even on page
     * 2.
     */
    private void refreshTalkList() {
        loadingBar.setVisibility(View.GONE);
        if (talkData == null || talkData.data == null || talkData.data.user_list == null || talkData.data.user_list.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("谈谈你的感想吧^_^");
            if (diggUsers != null || diggUsers.size() != 0) {
                contentAdapter.type = TYPE_TALK;
                contentAdapter.notifyDataSetChanged();
            }
            return;
        }
        emptyText.setVisibility(View.GONE);
        talkCountText.setText("" + talkData.data.user_list.size());
        // A refresh or a tab switch replaces the list, while loading more appends to it.
        if (!isLoadingMore) {
            talkUsers.clear();
        }
        talkUsers.addAll(talkData.data.user_list);
        // The first list data to arrive creates the adapter with the header, middle and both
        // lists. Later calls only swap its type and list.
        if (contentAdapter == null) {
            contentAdapter = new ContentAdapter(this, headerView, middleView, worksList, diggUsers, talkUsers, tabMode, emoList);
            listView.setAdapter(contentAdapter);
        } else {
            contentAdapter.type = tabMode;
            contentAdapter.talkList = talkUsers;
            contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Square post comments, with the same paging parameters as requestActCommentList.
     */
    private void requestSquCommentList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("group_id", groupId);
        params.put("access_token", userInfo.data.access_token);
        params.put("limit", "" + pageSize);
        params.put("page", "" + page);
        requestNet("https://www.photoshare.example/index.php?app=keyiweb&mod=SjSqu&act=comment_squ_list", params, this);
    }

    /**
     * Returns true only when diggData holds at least one user, and in that case sets the like
     * count to that response's size. The empty hint is changed only while the like tab is
     * selected.
     */
    private boolean refreshDiggList() {
        boolean result = false;
        loadingBar.setVisibility(View.GONE);
        if (tabMode == TYPE_LIKE) emptyText.setVisibility(View.GONE);
        if (diggData == null || diggData.data == null || diggData.data.user_list == null || diggData.data.user_list.size() == 0) {
            if (tabMode == TYPE_LIKE) {
                emptyText.setText("欣赏就点喜欢吧^_^");
                emptyText.setVisibility(View.VISIBLE);
                contentAdapter.type = TYPE_LIKE;
                contentAdapter.notifyDataSetChanged();
            }
        } else {
            likeCountText.setText("" + diggData.data.user_list.size());
            result = true;
        }
        return result;
    }

    /**
     * Activity posts copy works_list directly. Square posts turn each photo into a Works_list with
     * only act_img set.
     */
    private void refreshWorksList() {
        if (isActivityContent) {
            worksList.clear();
            worksList.addAll(contentData.data.works_list);
        } else {
            worksList.clear();
            List<ResTextContent.Data.Photo_list> photo_list = contentData.data.photo_list;
            for (int i = 0; i < photo_list.size(); i++) {
                // Works_list is an inner class of Data, which is itself inner to ResTextContent,
                // so it needs both enclosing instances to be created.
                ResTextContent.Data.Works_list works = new ResTextContent().new Data().new Works_list();
                works.act_img = photo_list.get(i).photo_url;
                worksList.add(works);

            }
        }


        if (contentAdapter == null) {

            contentAdapter = new ContentAdapter(this, headerView, middleView, worksList, diggUsers, talkUsers, tabMode, emoList);
            listView.setAdapter(contentAdapter);
        } else {
            contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置正文内容,并处理文本中的表情
     *
     * @param content 正文
     */
    private void setContentText(String content) {
        // The parsers run in this order: emoji first, then mentions, topics and links, each
        // working on the previous builder. LinkMovementMethod makes the resulting clickable spans
        // respond to taps.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        FaceParser faceParser = FaceParser.getInstance();
        SpannableStringBuilder parsed = faceParser.parseLinks(
                faceParser.parseTopics(
                        faceParser.parseMentions(FaceParser.parseEmoji(emoList, spannableStringBuilder, context), context),
                        context),
                context);
        contentText.setText(parsed);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onErrorResponse(String url, VolleyError error) {
        // Runs for every failed request: it re-enables sending and marks the post unavailable,
        // which blocks sharing.
        listView.onRefreshComplete();
        sendButton.setEnabled(true);
        isUnavailable = true;
        // The error text replaces the progress bar only while the progress bar is still showing.
        // An error message containing 删除 shows the deleted text without a drawable.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            if (error.getMessage() != null && error.getMessage().contains("删除")) {
                errorText.setText("该作品被删除了");
                errorText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                errorText.setText("无法连接服务器");
            }
        }
        if (url.equals("https://www.photoshare.example/index.php?app=keyiweb&mod=SjOther&act=delWorks")) {
            ToastUtil.show("删除失败");
        }
    }

    /**
     * Runs on the main thread. WHAT_IMAGE_LOADED finds the ImageView tagged with position arg1 and
     * applies the bitmap only if that tag still equals arg1; otherwise it shows the loading
     * placeholder.
     */
    public Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_IMAGE_LOADED:
                    ImageView imageView = (ImageView) listView.findViewWithTag(msg.arg1);
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null && imageView != null) {
                        int tagPosition = (Integer) imageView.getTag();
                        if (tagPosition == msg.arg1) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            imageView.setImageResource(R.drawable.icon_bg_loading);
                        }
                    }
                    break;
                // Failed image loads leave the view unchanged.
                case WHAT_IMAGE_FAILED:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page start and resume here are paired with the page end and pause in
        // onPause.
        MobclickAgent.onPageStart("TextContentActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TextContentActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed avoids leaking its window.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        super.onDestroy();
    }
}
