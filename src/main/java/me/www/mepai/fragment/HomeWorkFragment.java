/*
 * Runs the home feed screen: five fixed tabs backed by child fragments in a ViewPager, with up to
 * five tag tabs from the server appended after them. It also owns a popup comment sheet for one
 * work. showDialog builds the sheet, getCommentData loads comments page by page, and sendComment
 * posts a top-level comment or a reply, while unsent text is cached per work. Every request made
 * with this fragment as listener comes back to onSucceed, which switches on the request code given
 * to PostServer. Comment count changes reach the three feed fragments through updateCommentCount,
 * either directly or through an EventBus event.
 */
package me.www.mepai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.AddCustomTagActivity;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.CaptureResultActivity;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.HomeActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SearchActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.activity.TagClassifyActivity;
import me.www.mepai.activity.TickScanCaptureActivity;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.adapter.EventDetailsCommentAdapter;
import me.www.mepai.adapter.HomeTabLayoutAdapter;
import me.www.mepai.entity.CacheCommentInputContent;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.HomeTabItemBean;
import me.www.mepai.entity.PayInfoBean;
import me.www.mepai.entity.QuickCommentBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.UserCheckBean;
import me.www.mepai.interfaces.ICheckDialogBtnClickListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.task.ShareLongImageAsyncTask;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.CommentHandlerUtil;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.WXPayUtil;
import me.www.mepai.util.helper.SendBroadcaseHelper;
import me.www.mepai.view.MainPageCustomTabLayout;
import me.www.mepai.view.emoji.EmojiView;
import me.www.mepai.view.xlistview.XListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the XListView listener: onRefresh repeats the check-in request and sends the
 * unread-message broadcast, and onLoadMore does nothing. Network callbacks and view clicks come in
 * through the BaseFragment overrides below.
 */
public class HomeWorkFragment extends BaseFragment implements XListView.IXListViewListener {
    private String TAG = HomeWorkFragment.class.getSimpleName();

    /**
     * Process-wide single instance handed out by getInstance, so fields such as tagArr and the
     * comment state stay on this one object.
     */
    private static HomeWorkFragment homeFragment = null;
    @ViewInject(R.id.st_home_work)
    MainPageCustomTabLayout slidingPaneLayout;
    @ViewInject(R.id.vp_home_work)
    ViewPager viewPager;
    @ViewInject(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @ViewInject(R.id.btn_recommend)
    Button btnRecommend;
    @ViewInject(R.id.btn_tags)
    Button btnTags;
    HomeTabLayoutAdapter tabAdapter;
    ArrayList<Fragment> fragments;
    ArrayList<HomeTabItemBean> tabItems;
    private Event mEventInfo;
    ArrayList<TagBean> tagArr;
    private String webLogin_key;
    private String mUserCheck;
    /**
     * Toast text shown whenever a recognised in-app link fails its path check in mepaiScanQRcode.
     */
    private static String scan_error_msg = "仅支持影拍站内二维码跳转";
    /**
     * Array order sets tab indexes. Indexes 0, 1 and 2 are tied to the follow, recommend and city
     * fragments in initViews, onPageSelected and changeSelectedFragment. addTagTabItem treats
     * titles.length as the count of fixed tabs that are never removed.
     */
    String[] titles = {"关注", "推荐", "同城", "视频","文章" };

    /**
     * Created lazily on first call, with no synchronisation, and the same object is returned
     * afterwards.
     */
    public static HomeWorkFragment getInstance() {
        if (homeFragment == null) {
            homeFragment = new HomeWorkFragment();
        }
        return homeFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_home;
    }

    /**
     * Builds the tab list and the fragment list in the same order, so the tab at index i pairs
     * with fragments.get(i). This must run after ViewUtils.inject, because it uses the injected
     * views.
     */
    private void initViews() {
        isRefresh = false;
        fragments = new ArrayList<>();
        tabItems = new ArrayList<>();
        // Each title gets a tab tagged with its index and a matching HomeTabItemBean, which the
        // adapter receives alongside the fragments.
        for (int i=0;i<(titles.length);i++) {
            String title = titles[i];
            TabLayout.Tab newTab = slidingPaneLayout.newTab().setText(title).setTag(i);
            slidingPaneLayout.addTab(newTab);
            HomeTabItemBean item = new HomeTabItemBean();
            item.title = title;
            tabItems.add(item);
        }
        // The first three pages come from getInstance(this). The same objects are reached later by
        // changeSelectedFragment, initHomeData and updateCommentCount, while the video and article
        // pages are new objects each time initViews runs.
        fragments.add(HomeWorkFollowFragment.getInstance(this));
        fragments.add(HomeWorkRecommendFragment.getInstance(this));
        fragments.add(HomeWorkCityFragment.getInstance(this));
        HomeVLogFragment vlogFragment = new HomeVLogFragment();
        vlogFragment.mHomeWorkFragment = this;
        fragments.add(vlogFragment);
        HomeArticleFragment articleFragment = new HomeArticleFragment();
        articleFragment.mHomeWorkFragment = this;
        fragments.add(articleFragment);

        slidingPaneLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabAdapter = new HomeTabLayoutAdapter(getFragmentManager());
        tabAdapter.addAllTab(fragments, tabItems);
        viewPager.setAdapter(tabAdapter);
        // Binding to the ViewPager lets TabLayout fill its tabs from the adapter, so tab and page
        // selection follow each other.
        slidingPaneLayout.setupWithViewPager(viewPager);
        // Posted so the selection runs after layout, which makes the recommend tab (index 1) the
        // starting page.
        slidingPaneLayout.post(new Runnable() {
            @Override
            public void run() {
                slidingPaneLayout.getTabAt(1).select();
            }
        });
        slidingPaneLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab at index 2 asks the city fragment to request location
                // permission.
                if (tab.equals(slidingPaneLayout.getTabAt(2))){
                    HomeWorkCityFragment.getInstance(HomeWorkFragment.this).requestLocationPermission();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This fragment is the click listener for all three views, and onClick picks the action by
        // view id.
        rlRecommend.setOnClickListener(this);
        btnRecommend.setOnClickListener(this);
        btnTags.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any playing video is stopped whenever the visible page changes.
                Jzvd.releaseAllVideos();
                // Analytics events are sent only for pages 0 to 2; the other pages send none.
                if (position == 0) {
                    MobclickAgent.onEvent(getContext(), "WorkFeedFollow");
                } else if (position== 1) {
                    MobclickAgent.onEvent(getContext(), "WorkFeedRecommend");
                } else if (position== 2) {
                    MobclickAgent.onEvent(getContext(), "WorkFeedLike");
                }
                // The follow page needs a logged-in user. Without one, tab 1 is reselected on the
                // next frame, login is reset, and the early return skips the preference writes and
                // the refresh below.
                if (position == 0 && MPApplication.getInstance().getUser_2() == null) {
                    slidingPaneLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            slidingPaneLayout.getTabAt(1).select();
                        }
                    });
                    Tools.resetLoginInfo(getContext());
                    return;
                }
                // For pages 0 to 2 exactly one of the three stored flags is left true, marking the
                // last chosen feed. Later pages leave the flags as they were.
                if(position == 0){
                    SharedSaveUtils.getInstance(getContext()).setBoolean("feed_interest_selected",false);
                    SharedSaveUtils.getInstance(getContext()).setBoolean("feed_recommend_selected",false);
                    SharedSaveUtils.getInstance(getContext()).setBoolean("feed_follow_selected",true);
                }else if(position == 1){
                    SharedSaveUtils.getInstance(getContext()).setBoolean("feed_interest_selected",false);
                    SharedSaveUtils.getInstance(getContext()).setBoolean("feed_recommend_selected",true);
                    SharedSaveUtils.getInstance(getContext()).setBoolean("feed_follow_selected",false);
                }else if(position == 2){
                    SharedSaveUtils.getInstance(getContext()).setBoolean("feed_interest_selected",true);
                    SharedSaveUtils.getInstance(getContext()).setBoolean("feed_recommend_selected",false);
                    SharedSaveUtils.getInstance(getContext()).setBoolean("feed_follow_selected",false);
                }
                // Guards against a position past the current tab count, for example while tag tabs
                // are being rebuilt.
                if (slidingPaneLayout.getTabCount() > position) {
                    slidingPaneLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            slidingPaneLayout.getTabAt(position).select();
                        }
                    });
                }
                // The newly visible page reloads only when it is a BaseFragment in range of the
                // list.
                if (position < fragments.size()) {
                    Fragment fg = fragments.get(position);
                    if (fg instanceof BaseFragment) {
                        ((BaseFragment)fg).refreshData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Reads the check-in JSON cached by the 160040 and 160041 handlers. Parse errors are
        // caught and printed, so a missing or malformed cache does not stop view setup.
        String userCheck_in = SharedSaveUtils.getInstance(getContext()).getString("USER_CEHCK_IN", "");
        try {
            mUserCheckBean = GsonHelp.getJsonData(userCheck_in, UserCheckBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        serSettingCheck(mUserCheckBean);
    }

    /**
     * Rebuilds the row of quick-comment chips from the saved list. Clearing first keeps chips from
     * piling up when showDialog runs more than once.
     */
    private void loadQuickComments() {
        mQuickCommentsLL.removeAllViews();
        List<QuickCommentBean> quickCommentsList = SharedSaveUtils.getInstance(getContext()).loadSaveQuickComment();
        if (Tools.NotNull(quickCommentsList)) {
            for (QuickCommentBean item : quickCommentsList) {
                TextView tagText = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(10,0,10,0);
                tagText.setLayoutParams(params);
                tagText.setBackgroundResource(R.drawable.shape_corner_quick_comment);
                tagText.setTextSize(15);
                tagText.setMaxLines(1);
                tagText.setTextColor(getResources().getColor(R.color.color_66));
                tagText.setPadding(26, 0, 26, 0);
                tagText.setGravity(Gravity.CENTER_VERTICAL);
                // Chip text passes through the same spannable conversion used when a cached draft
                // is restored into the input.
                tagText.setText(Tools.convertNormalStringToSpannableString(getContext(), item.content));
                String clickContent = item.content;
                tagText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In reply mode the chip text is added after what is already typed.
                        // Otherwise it replaces the input. Either way the comment is sent at once.
                        if (isReplyComment) {
                            String comment_content = etInputComment.getText().toString();
                            etInputComment.setText(comment_content+clickContent);

                        } else {
                            etInputComment.setText(clickContent);
                        }
                        sendComment(etInputComment);
                    }
                });
                mQuickCommentsLL.addView(tagText);
            }
        }
    }

    /**
     * The return value goes back to the editor action listener. It is true when a validation toast
     * was shown, and false after posting or when the user is not logged in.
     */
    private boolean sendComment(EditText etInputComment) {
        if (Tools.isEmpty(etInputComment.getText().toString())) {
            ToastUtil.showToast(getContext(), "您没有任何输入");
            return true;
        } else if (Tools.getWordCount(etInputComment.getText().toString()) > 280) {
            ToastUtil.showToast(getContext(), "评论超长");
            return true;
        }
        if (MPApplication.getInstance().getUser_2() == null) {
            Tools.resetLoginInfo(getContext());
            return false;
        }
        // eventId is set by showDialog, so sending only works after a sheet has been opened for a
        // work.
        if (!Tools.NotNull(eventId)) {
            ToastUtil.showToast(getContext(), "作品id获取失败");
            return true;
        }
        ClientRes clientRes = new ClientRes();
        clientRes.works_id = eventId;
        // "0" or empty releid means a top-level comment, so the reply prefix is dropped. Otherwise
        // the prefix built in onItemClick, which already ends in a space, goes before the typed
        // text.
        if (Tools.isEmpty(releid) || releid.equalsIgnoreCase("0")) {
            clientRes.reply = "0";
            tempContent = "";
        } else {
            clientRes.reply = releid;
        }
        clientRes.content = tempContent + etInputComment.getText().toString();

        // isSendComment is set before goneLLComment, so the text being sent is not saved as a
        // draft. Passing true then clears the input.
        isSendComment = true;
        isReplyComment = false;
        // Request code 105003 routes the server reply to the matching case in onSucceed, which
        // bumps the count and reloads page 1.
        PostServer.getInstance(getContext()).netPost(105003, clientRes, "/v1/works/comment", this);
        goneLLComment(true);
        return false;
    }

    /**
     * Order matters here. Views are injected before initViews uses them, then check-in (160040)
     * and custom tags (160071) are requested. The EventBus registration is undone in onDestroy.
     */
    @Override
    public void initFragmentView(View rootView) {
        ViewUtils.inject(this, rootView);

        initViews();
        initUserCheck();
        getUserCustomTag();
        EventBus.getDefault().register(this);
    }

    /**
     * Sorts a scanned string. Only http or https links whose host ends in a fixed domain suffix
     * (compared in lower case) count as in-app. Those are routed by the first path substring that
     * matches, so the order of the branches decides which screen opens. Anything else is sent to
     * the server for checking.
     */
    private void mepaiScanQRcode(String s) {
        boolean isInternalLink = false;
        if (s.startsWith("https://") || s.startsWith("http://")) {
            String host = Uri.parse(s).getHost();
            // The suffix starts with a dot, so a host equal to the bare domain without a subdomain
            // does not match.
            if (host != null && host.toLowerCase(Locale.ROOT).endsWith(".photoapp.example")) {
                isInternalLink = true;
            }
        }
        if (isInternalLink) {

            // Detail ids come from the last path segment. A segment such as 123.html split on the
            // dot gives 123 as the id.
            String scanUriLastPath = Uri.parse(s).getLastPathSegment();
            new StringBuilder().append("scanUriLastPath=").append(scanUriLastPath);
            if (s.contains("photoapp.example/photographyer")) {
                String[] splitStr = scanUriLastPath.split("\\.");
                if (Tools.isEmpty(splitStr[0])) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                    return;
                }
                // If the scanned profile belongs to the logged-in user, a local broadcast switches
                // the host to its own tab instead of opening a profile screen.
                if (MPApplication.getInstance().getUser_2() != null && splitStr[0].equalsIgnoreCase(MPApplication.getInstance().getUser_2().sn)) {
                    // 发送APP内置MY页面广播
                    Intent intent = new Intent("me.mepai.me.home.switch.tab.intent.action.receiver");//加载特定的tab页而已
                    intent.putExtra("switch_select_tag", "TAG_MY");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                } else {
                    SomeoneSpaceNewActivity.startSomeoneSpaceNewActivity(getContext(), "", "", splitStr[0]);
                }
            } else if (s.contains("photoapp.example/mobile/lesson")) {
                // 课程详情
                if (Tools.isEmpty(scanUriLastPath) || !Tools.isNumber(scanUriLastPath)) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                    return;
                }
                ClassDetailActivity.startClassDetail(getContext(), scanUriLastPath);
            } else if (s.contains("photoapp.example/works")) {
                // 作品详情
                String[] splitStr = scanUriLastPath.split("\\.");
                if (Tools.isEmpty(splitStr[0]) || !Tools.isNumber(splitStr[0])) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                    return;
                }
                OpusDetailsActivity.startOpusDetailActivity(getActivity(), splitStr[0]);
            } else if (s.contains("photoapp.example/activity")) {
                // 活动详情
                if (Tools.isEmpty(scanUriLastPath) || !Tools.isNumber(scanUriLastPath)) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                    return;
                }
                EventDetailsNewActivity.startEventDetailsNewActivity(getContext(), scanUriLastPath);
            } else if (s.contains("photoapp.example/tags")) {
                // 标签详情
                String[] splitStr = scanUriLastPath.split("\\.");
                if (Tools.isEmpty(splitStr[0]) || !Tools.isNumber(splitStr[0])) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                    return;
                }
                SuperTagActivity.startSuperTagActivity(getContext(), splitStr[0],"");
            } else if (s.contains("photoapp.example/question")) {
                // 问题详情
                if (Tools.isEmpty(scanUriLastPath) || !Tools.isNumber(scanUriLastPath)) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                    return;
                }
                ForumDetailActivity.startForumActivity(getContext(), scanUriLastPath);
            } else if (s.contains("photoapp.example/answer")) {
                // 回答详情
                if (Tools.isEmpty(scanUriLastPath) || !Tools.isNumber(scanUriLastPath)) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                    return;
                }
                AnswerDetailActivity.startAnswerDetail(getContext(),
                        scanUriLastPath);
            } else if (s.contains("photoapp.example/reading")) {
                // 阅读详情
                String[] splitStr = scanUriLastPath.split("\\.");
                if (Tools.isEmpty(splitStr[0]) || !Tools.isNumber(splitStr[0])) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                    return;
                }
                ReadingDetailActivity.startReadingDetailActivity(getContext(), splitStr[0]);
            } else if (s.contains("photoapp.example/article")) {
                // 专栏详情
                if (Tools.isEmpty(scanUriLastPath) || !Tools.isNumber(scanUriLastPath)) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                    return;
                }
                ReadingDetailActivity.startReadingDetailActivity(getContext(), scanUriLastPath);
            } else {
                // 网页
                WebActivity.startWebActivity(getContext(), "", s, false);
            }
        } else {
            // Strings that are not in-app links go to the server as the key under request code
            // 100004, and the reply is handled in onSucceed.
            ClientRes clientRes = new ClientRes();
            clientRes.key = s;
            PostServer.getInstance(getContext()).netGet(100004, clientRes, "/v2/vqr", this);
        }
    }

    /**
     * Request code 1012 is matched in onActivityResult, where the scan result is read from the
     * returned extras.
     */
    public void scan() {
        Intent selectIntent = new Intent(getContext(), TickScanCaptureActivity.class);
        startActivityForResult(selectIntent, 1012);
    }

    /**
     * Switches on the clicked view id. A click on rlRecommend itself matches no case and reaches
     * default, so the overlay only takes the tap.
     */
    @Override
    @OnClick({2131296422, 2131297334, 2131297333})
    public void onClick(View v) {
        switch (v.getId()) {
            // Casting the host to HomeActivity assumes this fragment sits in that activity, or a
            // ClassCastException is thrown.
            case R.id.btn_recommend:
                rlRecommend.setVisibility(View.GONE);
                ((HomeActivity)getActivity()).checkFeed();
                break;
            case R.id.btn_tags:
                rlRecommend.setVisibility(View.GONE);
                TagClassifyActivity.startTagClassifyActivity(getContext());
                break;
            case R.id.btn_fragment_found_search:
                MobclickAgent.onEvent(getContext(), "HomeSearch");
                openActivity(SearchActivity.class);
                break;
            // Adding tags needs login. The current list goes out (an empty one if none has been
            // set yet) under request 101, and the returned list replaces tagArr in
            // onActivityResult.
            case R.id.mepai_add_tag:
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(getContext());
                    return;
                }
                Intent intent = new Intent(getActivity(), AddCustomTagActivity.class);
                Bundle bundle = new Bundle();
                if (tagArr == null) {
                    tagArr = new ArrayList<>();
                }
                bundle.putSerializable(AddCustomTagActivity.SET_TAGS, tagArr);
                intent.putExtra("data", bundle);
                startActivityForResult(intent, 101);
                break;
            case R.id.mepai_web_login:
                MobclickAgent.onEvent(getContext(), "HomeScan");
                scan();
                break;
            default:
                break;
        }
    }

    /**
     * Comment sheet state. eventId is the work being shown, releid is the comment being replied to
     * ("0" for a top-level comment), and commentData is the list the adapter reads. tempContent
     * holds the reply prefix and commentPageCount the page to request next.
     */
    private String eventId;
    private String releid;
    private List<Event.EventCommentBean> commentData = new ArrayList<>();
    private XListView mLvComments;
    private TextView mTvTitle;
    private TextView mTvNoData;
    private String tempContent;
    private int commentPageCount;
    private boolean isSendComment = false;
    private boolean isReplyComment = false;

    /**
     * Inflates a new sheet on every call and rebinds all comment views to it. It resets reply
     * state and the list, asks for page 1 and then shows the popup. commentAdapter is nulled
     * before the request, so the response builds a new adapter for this sheet's list view.
     */
    public void showDialog(Event mEventInfo) {
        this.mEventInfo = mEventInfo;
        String id = mEventInfo.id;
        String comment_count = mEventInfo.comment_count;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.show_comment_dialog, null, false);
        ImageView finish = (ImageView) view.findViewById(R.id.finish);
        mLvComments = (XListView) view.findViewById(R.id.rc_event_select);
        mTvTitle = (TextView) view.findViewById(R.id.tv_comment_title);
        mTvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        mBtnemoji = (ImageView) view.findViewById(R.id.btn_emoji);
        etInputComment = (EditText) view.findViewById(R.id.et_input_comment);
        emojiView = (EmojiView) view.findViewById(R.id.emoji_view);
        mQuickCommentsLL = (LinearLayout) view.findViewById(R.id.tl_workcomments_quick_comments);
        mQuickLayoutHSV = (HorizontalScrollView) view.findViewById(R.id.hsv_quick);
        eventId = id;
        // The title holds the count as text, which deleteCommentCount and the 105003 handler later
        // parse back. It must stay a number followed by this exact suffix.
        mTvTitle.setText(comment_count + "条评论");
        mLvComments.setPullRefreshEnable(false);
        mLvComments.setisRefresh(false );
        releid = "0";
        commentData.clear();
        commentAdapter = null;
        getCommentData(id, 1);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing drops the popup and resets the list, page and adapter, so the next
                // showDialog starts clean.
                DialogUtils.killPop();
                commentData.clear();
                commentPageCount = 1;
                commentAdapter = null;
            }
        });
        mLvComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(getContext(), "WorkFeedCommentListReply");
                if (MPApplication.getInstance().getUser_2() == null) {
                    return;
                }
                // Position 0 is skipped, so list position maps to commentData index position - 1.
                if (position - 1 >= 0) {
                    goneLLComment(false);
                    etInputComment.requestFocus();
                    Tools.setKeyShow(getContext(), etInputComment);
                    // The prefix is built from the replied-to user's nickname and ends in a space.
                    // It serves as the hint and is later put in front of the text by sendComment.
                    tempContent = "回复@" + commentData.get(position - 1).user.nickname+ " ";
                    releid = commentData.get(position - 1).id;
                    etInputComment.setHint(tempContent);
                    etInputComment.setSelection(etInputComment.getText().length());
                    isSendComment = false;
                    isReplyComment = true;

                    // Restores any draft cached for this work and reply target into the input.
                    showCahceCommnet(eventId, commentData.get(position - 1).id);
                }
            }
        });

        Tools.editTextAtAction(etInputComment, getContext());
        // The view bound from btn_emoji acts here as the send button.
        mBtnemoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(etInputComment);
            }
        });
        initComment();
        loadQuickComments();
        // Any change in scroll state collapses the input area, which also caches a non-empty
        // unsent draft.
        mLvComments.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                goneLLComment(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        DialogUtils.popConfig(getContext(), view, R.style.dialogWindowAnim, Gravity.FILL, true);
    }
    /**
     * Collapses the input area. Non-empty text is cached first unless it was just sent. The
     * quick-comment row and emoji panel are hidden, focus and the keyboard are dropped, and the
     * text is cleared only when isSend is true.
     */
    public void goneLLComment(boolean isSend) {
        if (!isSendComment && Tools.NotNull(etInputComment.getText().toString())) {
            CacheCommentInputContent cacheInputContent = new CacheCommentInputContent();
            cacheInputContent.eventId = eventId;
            cacheInputContent.content = etInputComment.getText().toString();
            /**
             * 当点击空白处 键盘取消回复 若是输入了内容 需要保存缓存,如果是发表的评论取消当前输入框的类容
             */
            cahceCommnet(cacheInputContent);
        }
        mQuickLayoutHSV.setVisibility(View.GONE);
        emojiView.setVisibility(View.GONE);
        etInputComment.clearFocus();
        if (isSend) {
            etInputComment.setText("");
        }
        Tools.setKeyGone(getContext(), etInputComment);
    }
    /**
     * Undoes the EventBus registration made in initFragmentView before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }


    /**
     * Builds a lookup object from work id, reply id and hint, then copies any stored draft content
     * into it. The input always receives the hint, the text and a cursor placed at the end.
     */
    private void showCahceCommnet(String eventId, String replay_id) {
        CacheCommentInputContent cacheInputContent = new CacheCommentInputContent();
        cacheInputContent.eventId = eventId;
        cacheInputContent.replayId = replay_id;
        cacheInputContent.hintContent = tempContent;
        CacheCommentInputContent cacheData = SharedSaveUtils.getInstance(getContext()).getCommnetCacheData("cache_work_comment", cacheInputContent);
        if (Tools.NotNull(cacheData)) {
            cacheInputContent.content = cacheData.content;
        }
        etInputComment.setHint(cacheInputContent.hintContent);
        etInputComment.setText(Tools.convertNormalStringToSpannableString(getContext(), cacheInputContent.content));
        etInputComment.setSelection(cacheInputContent.content.length());
    }

    /**
     * Drafts share the "cache_work_comment" key with the read in showCahceCommnet and the reset
     * after a successful post.
     */
    private void cahceCommnet(CacheCommentInputContent cacheInputContent) {
        SharedSaveUtils.getInstance(getContext()).saveCommentData("cache_work_comment", cacheInputContent);
    }

    /**
     * The page number is recorded before the request, because the 105006 handler reads
     * commentPageCount to decide whether to clear the list (page 1) or to append.
     */
    public void getCommentData(String id, int page) {
        ClientRes clientRes = new ClientRes();
        this.commentPageCount = page;
        clientRes.works_id = id;
        clientRes.page = commentPageCount + "";

        PostServer.getInstance(getContext()).netGet(105006, clientRes, "/v1/works/commentlist", this);
    }


    private EventDetailsCommentAdapter commentAdapter;

    private ImageView mBtnemoji;
    private EditText etInputComment;
    private EmojiView emojiView;
    private LinearLayout mQuickCommentsLL;
    private HorizontalScrollView mQuickLayoutHSV;

    /**
     * Wires the comment input: the quick row follows focus, long text triggers a warning, the send
     * key posts, and emoji picks are added as image spans.
     */
    public void initComment() {

        etInputComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The quick-comment row shows only while the input has focus.
                if (hasFocus) {
                    mQuickLayoutHSV.setVisibility(View.VISIBLE);
                } else {
                    mQuickLayoutHSV.setVisibility(View.GONE);
                }
            }
        });
        etInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a toast is shown here; the text is not cut. sendComment refuses to post
                // over 280.
                if (!Tools.isEmpty(s.toString())) {
                    int num = Tools.getWordCount(s.toString());   // 得到字符数
                    if (num > 280) {
                        ToastUtil.showToast(getContext(), "评论超长");
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是“SEND”键*/
                if (actionId == 4) {
                    return sendComment(etInputComment);
                }
                return false;
            }
        });


        emojiView.setEventListener(new EmojiView.EventListener() {
            @Override
            public void onEmojiSelected(String key) {
                // The bitmap is looked up by name from the mipmap resources. An unknown key gives
                // id 0, decoding then returns null, and the emoji is skipped.
                int resIde = getResources().getIdentifier("emoji_" + key, "mipmap", getActivity().getPackageName());
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resIde);
                if (bitmap != null) {

                    // 得到bitmap宽高
                    int bmpWidth = bitmap.getHeight();
                    int bmpHeight = bitmap.getWidth();

                    // Scale factors are 48 divided by the bitmap sides. For a 96×96 bitmap each
                    // factor is 0.5 and the span image comes out 48×48.
                    int defaultSize = 48;

                    float scaleWidth = ((float) defaultSize) / bmpWidth;
                    float scaleHeight = ((float) defaultSize) / bmpHeight;

                    // 缩放的比例(使用scale来表示，也可以根据自己情况设置宽高)
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);

                    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bmpHeight, bmpWidth, matrix, true);
                    ImageSpan span = new ImageSpan(getContext(), resizeBmp);
                    // The span covers the text from its first '[' to its first ']' inclusive. For
                    // a value "[x]" that is indexes 0 to 3, so the picture shows while the
                    // bracketed text stays in the input and is sent as is.
                    String emoji_key = MPApplication.getInstance().getEmojiValue(key);
                    SpannableString ss = new SpannableString(emoji_key);

                    ss.setSpan(span, emoji_key.indexOf('['), emoji_key.indexOf(']') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etInputComment.append(ss);// 追加到原有内容后面

                }
            }
        });
    }

    /**
     * Results go to UMShareAPI first for share callbacks. After that only RESULT_OK results are
     * handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, intent);
        if (Activity.RESULT_OK == resultCode) {
            // Request 101 returns the edited tag list under "data". A null list becomes empty, and
            // the tag tabs are rebuilt either way.
            if (requestCode == 101) {
                Bundle data;
                data = intent.getExtras();
                ArrayList<TagBean> arrayList = (ArrayList<TagBean>)data.getSerializable("data");
                if (Tools.NotNull(arrayList)) {
                    tagArr = arrayList;
                } else {
                    tagArr = new ArrayList<>();
                }
                addTagTabItem();
            }else if (requestCode == 1012){
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle == null){
                        ToastUtil.showToast(getContext(),"扫码失败，请重新扫描");
                        return;
                    }

                    // A result_type of 1 means the scanner returned a string. It is kept in
                    // webLogin_key, which the 100004 handler later passes to
                    // CaptureResultActivity.
                    if (bundle.getInt("result_type") == 1) {
                        webLogin_key = bundle.getString("result_string");
                        if (Tools.isEmpty(webLogin_key)) {
                            ToastUtil.showToast(getContext(),"扫码失败，请重新扫描");
                            return;
                        }
                        Tools.mepaiScanQRcode(getContext(), webLogin_key);
                    }else {
                        ToastUtil.showToast(getContext(),"扫码失败，请重新扫描");
                    }

                }else {
                    ToastUtil.showToast(getContext(),"扫码失败，请重新扫描");
                }
            }
        }
    }
    /**
     * Set only by changeSelectedFragment.
     */
    private boolean isRefresh;

    private UserCheckBean mUserCheckBean;
    public void serSettingCheck(UserCheckBean result){
    }
    /**
     * Rebuilds the tag tabs. Tabs, tab items and fragments are trimmed back to the fixed count,
     * then up to five tag tabs with HomeTagFragments are appended and both lists go to the
     * adapter. Example: with 5 fixed tabs, 8 tabs present and 7 tags, three of each are removed
     * and five are added, giving 10 tabs.
     */
    public void addTagTabItem() {
        try {
            if (tagArr != null) {
                int originSize = titles.length, currentSize = slidingPaneLayout.getTabCount();
                // 删除已经添加的多余标签tab
                if (currentSize > originSize) {
                    // Trims the parallel lists to titles.length so only the fixed entries remain
                    // before the tags are added again.
                    while (tabItems.size() != originSize) {
                        if (tabItems.size() > originSize) tabItems.remove(tabItems.size()-1);
                    }
                    while (fragments.size() != originSize) {
                        if (fragments.size() > originSize) fragments.remove(fragments.size()-1);
                    }
                }
                // 删除已经添加的多余标签tab
                boolean hasTagSelected = false;
                // Each removal shifts the next tag tab into index originSize, so removing at that
                // index repeatedly clears every tag tab. It also notes whether the selected tab
                // was one of them.
                if (currentSize > originSize) {
                    while (slidingPaneLayout.getTabCount() != originSize) {
                        TabLayout.Tab tab = slidingPaneLayout.getTabAt(originSize);
                        if (tab.isSelected()) {
                            hasTagSelected = true;
                        }
                        slidingPaneLayout.removeTab(tab);
                    }
                }
                // At most five tag tabs are shown, whatever the size of tagArr.
                int maxTagTabSize = 5;
                int maxLimit = Math.min(tagArr.size(), maxTagTabSize);
                // 添加tag
                for (int i = 0; i< maxLimit; i++) {
                    TagBean item = tagArr.get(i);
                    // The tag index continues after the fixed tabs, so the first tag tab is tagged
                    // 5.
                    TabLayout.Tab newTab = slidingPaneLayout.newTab().setText(item.text).setTag(i + originSize);
                    slidingPaneLayout.addTab(newTab);
                    HomeTabItemBean tabItem = new HomeTabItemBean();
                    tabItem.title = item.text;
                    tabItem.tag = item;
                    tabItems.add(tabItem);
                }
                // One HomeTagFragment is made per tab item past the fixed ones, which keeps
                // fragments and tabItems the same length for the adapter.
                if (tabItems.size() > originSize) {
                    for (int i = originSize; i < tabItems.size(); i++) {
                        HomeTagFragment tagFragment = new HomeTagFragment();
                        tagFragment.itemBean = tabItems.get(i);
                        fragments.add(tagFragment);
                    }
                }
                tabAdapter.addAllTab(fragments, tabItems);
                tabAdapter.notifyDataSetChanged();
                // 回到第二个Tab选中状态
                if (hasTagSelected) {
                    slidingPaneLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            slidingPaneLayout.getTabAt(1).select();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }
    /**
     * The one-argument form only clears isRefresh and reloads nothing.
     */
    public void changeSelectedFragment(int index) {
        isRefresh = false;
    }

    /**
     * When isS is true, index 0 reloads follow, index 1 reloads recommend, and any other index,
     * for example 4, reloads the city feed and logs an analytics event.
     */
    public void changeSelectedFragment(int index, boolean isS) {
        isRefresh = isS;
        if (isRefresh) {
            if (index == 0) {
                HomeWorkFollowFragment.getInstance(this).initHomeData();
            } else if (index == 1) {
                HomeWorkRecommendFragment.getInstance(this).initHomeData();
            } else {
                MobclickAgent.onEvent(getContext(), "HomeLBS");
                HomeWorkCityFragment.getInstance(this).initHomeData();
            }
        }

    }
    public void scrollToTop() {
    }
    /**
     * Scrolls the tab strip back to its start.
     */
    public void tabScrollToTop() {
        slidingPaneLayout.scrollTo(0,0);
    }
    /**
     * Reloads all three feed singletons in turn.
     */
    public void initHomeData() {
        HomeWorkFollowFragment.getInstance(this).initHomeData();
        HomeWorkRecommendFragment.getInstance(this).initHomeData();
        HomeWorkCityFragment.getInstance(this).initHomeData();
    }

    /**
     * Reads the count back from the title and subtracts one, for example "12条评论" becomes 11. It
     * then reloads page 1 and pushes the new count to the feed fragments. The title must hold only
     * digits before the suffix or parseInt throws, and an empty title gives 0.
     */
    public void deleteCommentCount() {
        int number = 0;
        if (Tools.NotNull(mTvTitle.getText().toString().trim())) {
            String countText = mTvTitle.getText().toString().trim().replace("条评论","");
            number = Integer.parseInt(countText);
            number -= 1;
            new StringBuilder().append("str: ").append(Integer.parseInt(countText));
        }

        mTvTitle.setText(number + "条评论");
        mEventInfo.comment_count = number+"";
        getCommentData(eventId, 1);
        updateCommentCount(mEventInfo);
    }


    /**
     * Dispatches on the request code. Most cases first parse the body as a plain ClientReq to read
     * its code, with "100001" meaning success, and then parse it again with a typed data field.
     * Parse errors are caught and set is_click.
     */
    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        // 解析失败时恢复签到按钮可点击
        switch (what) {
            // Check-in status. On success the raw JSON is stored under the same preference key
            // that initViews reads at startup.
            case 160040:
                try {
                    ClientReq req = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {
                            }.getType());
                    if (req.code.equals("100001")) {
                        ClientReq check = GsonHelp.getJsonData(response.get().toString(),
                                new TypeToken<ClientReq<UserCheckBean>>() {
                                }.getType());
                        if (Tools.NotNull(check.data)) {
                            SharedSaveUtils.getInstance(getActivity()).setString("USER_CEHCK_IN", response.get().toString());
                            mUserCheckBean = ((UserCheckBean) check.data);
                            serSettingCheck(((UserCheckBean) check.data));
                        }
                    }
                } catch (Exception e) {
                    is_click = true;
                }
                break;
            // Same storing as 160040, then a dialog. When is_checkin is above 0 the days dialog
            // opens with save and share actions, and otherwise the no-days dialog opens. Code
            // "100002" resets login.
            case 160041:
                try {
                    ClientReq req = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {
                            }.getType());
                    if (req.code.equals("100001")) {
                        ClientReq check = GsonHelp.getJsonData(response.get().toString(),
                                new TypeToken<ClientReq<UserCheckBean>>() {
                                }.getType());
                        if (Tools.NotNull(check.data)) {
                            SharedSaveUtils.getInstance(getActivity()).setString("USER_CEHCK_IN", response.get().toString());
                            mUserCheckBean = ((UserCheckBean) check.data);
                            serSettingCheck(((UserCheckBean) check.data));
                            if (Tools.NotNull(((UserCheckBean) (check.data)).is_checkin) && ((UserCheckBean) check.data).is_checkin > 0) {
                                DialogUtils.showHomeDays(getActivity(), new ICheckDialogBtnClickListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                    @Override
                                    public void onConfirm(int index, String filePath) {
                                        // Index 1 saves the image to disk. Indexes 2 to 6 each
                                        // start a ShareLongImageAsyncTask for a different
                                        // SHARE_MEDIA target. Any other index does nothing.
                                        switch (index) {
                                            case 1:
                                                MobclickAgent.onEvent(getContext(), "Dakaconserve");
                                                BitmapUtils.saveImageToDiskNoDeleteInFile(getContext(), filePath, true);
                                                break;
                                            case 2:
                                                // 微信分享
                                                MobclickAgent.onEvent(getContext(), "Dakashare");
                                                ShareLongImageAsyncTask task = new ShareLongImageAsyncTask(getContext(), SHARE_MEDIA.WEIXIN, filePath);
                                                task.execute();
                                                break;
                                            case 3:
                                                // 微信朋友圈分享
                                                MobclickAgent.onEvent(getContext(), "Dakashare");
                                                ShareLongImageAsyncTask task1 = new ShareLongImageAsyncTask(getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, filePath);
                                                task1.execute();
                                                break;
                                            case 4:
                                                // qq分享
                                                MobclickAgent.onEvent(getContext(), "Dakashare");
                                                ShareLongImageAsyncTask task2 = new ShareLongImageAsyncTask(getContext(), SHARE_MEDIA.QQ, filePath);
                                                task2.execute();
                                                break;
                                            case 5:
                                                // QQ空间
                                                MobclickAgent.onEvent(getContext(), "Dakashare");
                                                ShareLongImageAsyncTask task3 = new ShareLongImageAsyncTask(getContext(), SHARE_MEDIA.QZONE, filePath);
                                                task3.execute();
                                                break;
                                            case 6:
                                                // 微博
                                                MobclickAgent.onEvent(getContext(), "Dakashare");
                                                ShareLongImageAsyncTask task4 = new ShareLongImageAsyncTask(getContext(), SHARE_MEDIA.SINA, filePath);
                                                task4.execute();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }, (UserCheckBean) check.data, check.time);
                                is_click = true;
                            } else {
                                DialogUtils.showHomeNoDays(getActivity(), (UserCheckBean) (check.data), check.time);
                                is_click = true;
                            }
                        }
                    } else if (req.code.equals("100002")) {
                        Tools.resetLoginInfo(getContext());
                        is_click = true;
                    }
                } catch (Exception e) {
                    is_click = true;
                }
                break;
            // Reply to the scanned-key check. Data "1" opens CaptureResultActivity with
            // webLogin_key, and any other value shows the server message.
            case 100004:
                try {
                    ClientReq clientReq = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {}.getType());
                    if (clientReq.code.equals("100001")) {
                        ClientReq res = GsonHelp.getJsonData(response.get().toString(),
                                new TypeToken<ClientReq<String>>() {}.getType());

                        if (((String)res.data).equals("1")) {
                            Intent intent = new Intent(getContext(), CaptureResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("weblogin_key", webLogin_key);
                            intent.putExtra("data", bundle);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(getContext(), res.message);
                        }

                    } else if (clientReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), clientReq.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), clientReq.message);

                    }
                } catch (Exception e) {
                    is_click = true;
                }
                break;
            // Comment page reply. A page with 20 or more items may have a next page, so the
            // counter advances and load-more is turned on. Example: 20 items on page 1 set
            // commentPageCount to 2. An empty page resets the counter to 1 and leaves the list as
            // it was.
            case 105006:
                try {
                    mLvComments.stopRefresh();
                    mLvComments.stopLoadMore();
                    ClientReq clientReq = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<Event.EventCommentBean>>>() {
                            }.getType());
                    if (clientReq.code.equals("100001")) {
                        if (Tools.NotNull((List<Event.EventCommentBean>) clientReq.data)) {
                            if (!Tools.NotNull(commentData)) {
                                commentData = new ArrayList<>();
                            }
                            if (commentPageCount == 1) {
                                commentData.clear();
                            }
                            if (((List<Event.EventCommentBean>) clientReq.data).size() >= 20) {
                                commentPageCount++;
                                mLvComments.setPullLoadEnable(true);
                            } else {
                                mLvComments.setPullLoadEnable(false);
                            }
                            commentData.addAll((List<Event.EventCommentBean>) clientReq.data);
                            // The adapter is created once per sheet, since showDialog nulls it,
                            // and is bound to that sheet's list view. Later pages only notify it.
                            if (commentAdapter == null) {
                                commentAdapter = new EventDetailsCommentAdapter(this, getContext(), commentData);
                                mLvComments.setAdapter(commentAdapter);
                                commentAdapter.lv = mLvComments;
                            }
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            commentPageCount = 1;
                        }
                        if (Tools.NotNull(commentData)) {
                            mTvNoData.setVisibility(View.GONE);
                        } else {
                            mTvNoData.setVisibility(View.VISIBLE);
                        }
                    } else if (clientReq.code.equals("900001")) {
                        ToastUtil.showToast(getContext(), clientReq.message);
                    } else {
                        mTvNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    is_click = true;
                }
                break;
            // Posted comment. The title count goes up by one, for example "3条评论" becomes "4条评论".
            // Page 1 is reloaded, the feeds get the count, and the work's cached draft is cleared.
            case 105003:
                try {
                    ClientReq clientReq = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {}.getType());
                    if (clientReq.code.equals("100001")) {
                        int size = 0;
                        if (Tools.NotNull(mTvTitle.getText().toString().trim())) {
                            String countText = mTvTitle.getText().toString().trim().replace("条评论","");
                            size = Integer.parseInt(countText);
                            size += 1;
                        }

                        mTvTitle.setText(size + "条评论");
                        mEventInfo.comment_count = size+"";
                        getCommentData(eventId, 1);
                        updateCommentCount(mEventInfo);
                        SharedSaveUtils.getInstance(getActivity()).resetCommentCacheData("cache_work_comment", eventId);
                    } else if (clientReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), clientReq.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        CommentHandlerUtil.handleResponse(getContext(), clientReq.code, clientReq.message, true);
                    }

                } catch (Exception e) {
                    is_click = true;
                }
                break;
            // Custom tag list. The contents of tagArr are replaced and the tabs rebuilt. A null or
            // empty list leaves the current tabs alone.
            case 160071:
                try {
                    ClientReq clientReq = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq>() {}.getType());
                    if (clientReq.code.equals("100001")) {
                        clientReq = GsonHelp.getJsonData(response.get().toString(),
                                new TypeToken<ClientReq<List<TagBean>>>() {}.getType());
                        if (Tools.NotNull((List<TagBean>) (clientReq.data))) {
                            try {
                                if (!Tools.NotNull(tagArr)) {
                                    tagArr = new ArrayList<>();
                                }
                                // Removing every element of the list from itself empties it while
                                // keeping the same list object.
                                tagArr.removeAll(tagArr);
                                tagArr.addAll((List<TagBean>) (clientReq.data));
                                addTagTabItem();
                            } catch (Exception e) {

                            }
                        }
                    }
                } catch (Exception e) {
                    is_click = true;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
    }

    @Override
    public void onRefresh() {
        initUserCheck();
        SendBroadcaseHelper.sendUnreadMsgBroadcase(getContext());
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Receives Event posts on the main thread and hands them to the same count update used after a
     * local comment change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event event) {
        updateCommentCount(event);
    }
    /**
     * Pushes the changed count to the three feed singletons. The video and article pages are not
     * included.
     */
    private void updateCommentCount(Event event) {
        HomeWorkFollowFragment.getInstance(this).updateCommentCount(event);
        HomeWorkRecommendFragment.getInstance(this).updateCommentCount(event);
        HomeWorkCityFragment.getInstance(this).updateCommentCount(event);
    }
    /**
     * Request code 160071 is handled in onSucceed, which rebuilds the tag tabs.
     */
    public void getUserCustomTag() {
        PostServer.getInstance(getActivity()).netGet(160071, new ClientRes(), "/v6/tags/navigate", this);
    }
    /**
     * Request code 160040 is handled in onSucceed, which caches the check-in status.
     */
    public void initUserCheck(){
        PostServer.getInstance(getActivity()).netGet(160040, new ClientRes(), "/v5/check-in", this);
    }
    public boolean is_click = true;
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the red dot on the tab that MainPageCustomTabLayout reports as the follow tab.
     */
    public void showFollowRedPoint() {
        slidingPaneLayout.showOrHiddenRedPoint(true, slidingPaneLayout.getFollowTab());
    }

    public void setClickSate(boolean is_click) {
    }



    public void setNoLogin() {
        Tools.resetLoginInfo(MPApplication.getInstance());
    }

    /**
     * Opens the reward dialog and accepts amounts from 1 to 200 inclusive: 0.5 and 200.01 are
     * rejected with a toast, 200 is accepted. The charge request uses its own listener rather than
     * onSucceed. On success the payment data goes to WXPayUtil.payWithInfo, code "100002" resets
     * login, and parse errors are ignored.
     */
    public void rewardDialog(String workId, Event.UserBean userBean) {
        DialogUtils.showHomeReward(getContext(), userBean, new DialogUtils.OnRewardListener() {
            @Override
            public void onReward(double amount) {
                if (amount < 1) {
                    ToastUtil.showToast(getContext(), "1元起步吧");
                    return;
                }
                if (amount > 200) {
                    ToastUtil.showToast(getContext(), "打赏金额不能超过200");
                    return;
                }
                ClientRes clientRes = new ClientRes();
                clientRes.works_id = workId;
                clientRes.device_platform = "Android";
                clientRes.amount = String.valueOf(amount);
                PostServer.getInstance(getContext()).netGet(112030, clientRes, "/v1/system/pay-charge-wx", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        try {
                            ClientReq clientReq = GsonHelp.getJsonData(response.get().toString(),
                                    new TypeToken<ClientReq>() {}.getType());
                            if (clientReq.code.equals("100001")) {
                                clientReq = GsonHelp.getJsonData(response.get().toString(),
                                        new TypeToken<ClientReq<PayInfoBean>>() {}.getType());
                                WXPayUtil.payWithInfo(getContext(), (PayInfoBean)(clientReq.data));
                            } else if (clientReq.code.equals("100002")) {
                                ToastUtil.showToast(getContext(), clientReq.message);
                                Tools.resetLoginInfo(getContext());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {

                    }

                    @Override
                    public void onFinish(int what) {

                    }
                });
            }
        });
    }
}
