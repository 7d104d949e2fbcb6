/*
 * Shows one photo activity: a header with poster, dates, counts, a join or upload button and a
 * description link, above a pull-to-refresh list that holds either the activity's works (grid or
 * list layout) or its participants. initView reads the intent, and when no activity object is
 * passed it keeps only the id and requests the activity info, whose response fills the object and
 * redraws the header through refreshActivityViews. Works and participants are paged requests whose
 * replies reach onResponse, told apart by URL, and either replace or extend the lists depending on
 * loadingMore; failures in onErrorResponse undo a page step. Tab clicks, pull gestures and replies
 * share currentTab, worksShown, the page counters and listAdapter, which is set to null whenever
 * the next showWorks or showFans call must build a new adapter instead of notifying the old one.
 */
package me.www.mepai.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import me.www.mepai.activity.PublishActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.adapter.ActivityContentAdapter;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.util.CacheUtil;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResActivity;
import me.www.mepai.http.res.ResActivityFans;
import me.www.mepai.http.res.ResOtherUserGrid;
import me.www.mepai.http.res.ResUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiyContent extends BaseActivity implements ResponseListener {

    private View                                    headerView;
    private PullToRefreshListView                   listView;
    private TextView                                titleView, timeView, workNumView, fansNumView, descView;
    private RadioGroup                              tabGroup;
    private ImageView                               posterView, webCloseButton;
    private TextView                                errorView, errorText;

    TextView                                        upButton;
    /**
     * Left edges of the works and fans count views, captured once after the first layout pass and
     * used as the two end points of the tab-line animation.
     */
    private float                                   startX, fansStartX;
    private View                                    tabLine;
    /**
     * Width of the works count view, also applied as the tab line's width.
     */
    private int                                     tabWidth;

    /**
     * Either the object passed in the intent, or an object holding only the id that the actInfo
     * reply fills field by field.
     */
    private ResActivity.Data.Act_list                   activity;
    private ResUserInfo                             userInfo;
    private ProgressBar                             pageLoading;
    /**
     * Width suffix appended to the poster path, chosen in initView from the screen width.
     */
    private String                                  posterSuffix;
    private ResActivityFans                         fansResponse;
    private ResOtherUserGrid                        worksResponse;
    private ArrayList<String>                       emoList;
    private ActivityContentAdapter                  listAdapter;
    /* 标记显示的是作品标签，还是关注标签 */
    private boolean                                 worksShown = true;
    /* 上拉加载更多时为true,此时不清空之前的数据 */
    private boolean                                 loadingMore;

    /**
     * Fans count text seen at the last fans request; a fans tab click refetches when the current
     * text differs from it or fanList is empty, and then stores the new text here.
     */
    private String                                  fansCountText = "0/n米饭";
    /**
     * Sent as the limit of every works and fans page request.
     */
    private String                                  pageSize = "6";
    /**
     * One-based page numbers: pull-down resets the current tab's counter to 1, pull-up increments
     * it, and a failed request decrements it only while it is above 1.
     */
    private int                                     fansPage = 1, worksPage = 1;

    /**
     * Participants gathered across fans pages; cleared on a fresh load, extended on load-more.
     */
    private List<ResActivityFans.Data.User_list>       fanList = new ArrayList<ResActivityFans.Data.User_list>();

    /**
     * Works gathered across works pages, handled the same way as fanList.
     */
    private ArrayList<ResOtherUserGrid.Data.FeedList> worksList = new ArrayList<ResOtherUserGrid.Data.FeedList>();
    /* 关注作品和关注列表的item */
    private List<ResActivityFans.Data.User_list>       fanItems = new ArrayList<ResActivityFans.Data.User_list>();
    private ArrayList<ResOtherUserGrid.Data.FeedList> worksItems = new ArrayList<ResOtherUserGrid.Data.FeedList>();
    /**
     * viewType for gridview
     */
    private final int                               gridType = 1, listType = 2, fansType = 3;
    /* 作品栏目显示的布局类型,根据圆形按钮显示的选择来改变布局 */
    private int                                     currentTab = 1, layoutMode = 1;

    /**
     * Spinner inside the header, shown while a fans request runs and hidden by showFans, showWorks
     * or an empty works reply.
     */
    private ProgressBar                             loadingBar;
    /**
     * Description dialog; onClick builds a new one on each description tap, and onDestroy cancels
     * it if it is still showing.
     */
    private Dialog webDialog;
    /**
     * Read from the intent with a default of 0; the value 1 makes the header button read as ended,
     * whatever else the activity reports.
     */
    private int                                     status;

    @Override
    protected final void initView() {
        // Picks the nearer of the two poster widths, with ties going to 720: a 900 px wide screen
        // is 180 from each, so 720 is used, while 1000 px is 280 from 720 and 80 from 1080, so
        // 1080 is used.
        Display d = getWindowManager().getDefaultDisplay();
        if (Math.abs(d.getWidth() - 720) <= Math.abs(d.getWidth() - 1080)) {
            posterSuffix = "!w720.webp";
        } else {
            posterSuffix = "!w1080.webp";
        }

        // Cached login info; every request below reads its access token from here.
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        setContentView(R.layout.activity_content_activity);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        RelativeLayout huanYingTab = (RelativeLayout) findViewById(R.id.fragment_share);
        TextView title = (TextView)findViewById(R.id.fragment_title_tv);
        huanYingTab.setVisibility(View.VISIBLE);
        title.setText("活动详情");

        back.setOnClickListener(this);
        huanYingTab.setOnClickListener(this);
        errorText = (TextView) findViewById(R.id.error_tv);
        pageLoading = (ProgressBar) findViewById(R.id.activity_content_activity_pb);
        listView = (PullToRefreshListView) findViewById(R.id.activity_content_activity_lv);
        // Inflated once and handed to every adapter created later, so the header views found below
        // stay the same objects for the life of the screen.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_activity_content_topview, null, false);

        /* 头部top view */
        titleView = (TextView) headerView.findViewById(R.id.item_activity_content_topview_name);
        posterView = (ImageView) headerView.findViewById(R.id.item_activity_content_topview_bg);
        upButton = (TextView) headerView.findViewById(R.id.item_activity_content_topview_up);
        /*活动时间*/
        timeView = (TextView) headerView.findViewById(R.id.item_activity_content_topview_time);
        workNumView = (TextView) headerView.findViewById(R.id.item_content_activity_work_num);
        fansNumView = (TextView) headerView.findViewById(R.id.item_content_activity_fans_num);
        /*活动介绍*/
        descView = (TextView) headerView.findViewById(R.id.item_content_activity_content);
        tabGroup = (RadioGroup) headerView.findViewById(R.id.rb_group);
        RadioButton rbGrid = (RadioButton) headerView.findViewById(R.id.rb_grid);
        rbGrid.setChecked(true);
        /* 作品、米饭选项卡下的指示线 */
        tabLine = headerView.findViewById(R.id.item_content_activity_line);
        loadingBar = (ProgressBar) headerView.findViewById(R.id.item_content_activity_content_pb);
        errorView = (TextView) headerView.findViewById(R.id.item_content_activity_content_error_tv);

        /* listView adapter */
        listAdapter = new ActivityContentAdapter(context, emoList, headerView, worksItems, fanItems, layoutMode);
        listView.setAdapter(listAdapter);

        /* 开始获取其它页面传过来的值 */
        Intent intent = getIntent();
        // Defaults to 0 when the caller sends no status.
        status = intent.getIntExtra("status", 0);
        activity = (ResActivity.Data.Act_list) intent.getSerializableExtra("data");
        emoList = intent.getStringArrayListExtra("emoList");

        // Falls back to the cached emoji list when the intent carries none or an empty one.
        if (emoList == null || emoList.size() == 0) {
            /* 获取cache中缓存的表情 */
            emoList = (ArrayList<String>) CacheUtil.getEmoList(context);
        }

        // With no activity object only the id is known, so the list is hidden behind the page
        // spinner until the info reply arrives and refreshActivityViews swaps them back.
        if (activity == null) {
            String actId = intent.getStringExtra("act_id");
            activity = new ResActivity().new Data().new Act_list();
            activity.activity_id = actId;
            pageLoading.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            requestActivityInfo();
        } else {
            refreshActivityViews();
        }
        /* 加载作品数据 */
        loadWorksIfEmpty();
    }
    /**
     * 刷新活动的view信息,因为视图初始化是在onCreate当中,而数据是网络请求到的,故先让view不显示,
     * 等请求到了数据之后,再调用次方法进行重置视图流程
     */
    private void refreshActivityViews() {
        // Only the first fill after the info request needs this swap; later refreshes find the
        // spinner already gone.
        if (pageLoading.getVisibility() == View.VISIBLE) {
            pageLoading.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        titleView.setText(activity.title);
        timeView.setText(activity.F_start_time + "-" + activity.F_end_time);
        workNumView.setText(activity.zp_num + "\n作品");
        fansNumView.setText(activity.add_user_num + "\n米饭");
        // Poster address is the image host plus the poster path plus the width suffix chosen in
        // initView, center-cropped with a loading placeholder.
        Glide.with(this).load("http://cdn.photoapp.example/" + activity.poster + posterSuffix).centerCrop()
                .placeholder(R.drawable.icon_bg_loading)
                .into(posterView);
        // Button label precedence: status 1 wins, then an is_check of "0" means upload, else
        // loginAndActRelation chooses: -1 refused, 0 pending, -2 split by time_status (0 means
        // sign-up closed, otherwise join). A relation of 1 or any other value leaves the label
        // from the layout untouched.
        if (status == 1) {
            upButton.setText("活动结束");
        } else {
            if(!activity.is_check.equals("0")) {
                switch (activity.loginAndActRelation) {
                    case -1:// loginAndActRelation  -1 拒绝 0待审核 1同意 -2报名时间结束或者只做上传作品
                        upButton.setText("已拒绝");
                        break;
                    case 0:
                        upButton.setText("正在审核");
                        break;
                    case -2:
                        if(activity.time_status == 0) {
                            upButton.setText("报名结束");
                        } else {
                            upButton.setText("参加活动");
                        }
                        break;
                    default:
                        break;
                }
            } else {
                upButton.setText("上传作品");
            }
        }
    }

    @Override
    protected final void initData() {
        /* 参加活动 或者上传作品 */
        upButton.setOnClickListener(this);
        // The two count views act as tabs, and the description opens the web dialog; all are
        // routed through onClick.
        workNumView.setOnClickListener(this);
        fansNumView.setOnClickListener(this);
        descView.setOnClickListener(this);
        /* listview选项卡的圆形按钮点击监听 */
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                //总结：每次数据变化调用setAdapter重置一下adapter，确保listview会刷新
               switch (checkedId) {
                    // A layout change builds a brand-new adapter from worksList and fanList with
                    // the new layoutMode instead of notifying the old one, so the rows are
                    // recreated in the new layout.
                    case R.id.rb_grid:
                        layoutMode = gridType;
                        listAdapter = null;
                        break;
                    case R.id.rb_list:
                        layoutMode = listType;
                        listAdapter = null;
                        break;
                }
                listAdapter = new ActivityContentAdapter(context, emoList, headerView, worksList, fanList, layoutMode);
                listView.setAdapter(listAdapter);
            }
        });

        /* pulltorefresh setup */
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.d() {
            @Override
            public final void a() {
                // 下拉刷新
                loadingMore = false;
                // Pull-down also re-requests the activity info, so the header counts and button
                // state refresh along with the list.
                requestActivityInfo();
                // currentTab is 1 for works and 3 for fans; any other value requests no list.
                switch (currentTab) {
                    case 1: /* 下拉从网络获取新的作品列表 */
                        worksPage = 1;
                        requestWorks();
                        break;
                    case 3: /* 下拉网络获取新的关注列表 */
                        fansPage = 1;
                        requestFans();
                        break;
                }
            }

            @Override
            public final void b() {
                // 上拉加载更多
                loadingMore = true;
                // The page is incremented before the request; if it fails, onErrorResponse steps
                // it back so the same page is asked for next time.
                switch (currentTab) {
                    case 1:
                        worksPage++;
                        requestWorks();
                        break;
                    case 3:
                        fansPage++;
                        requestFans();
                        break;
                }
            }
        });

        // The x position and width are only known after layout, so the tab line is sized and
        // placed under the works count here, and the listener removes itself to run only once.
        workNumView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public final void onGlobalLayout() {
                        startX = workNumView.getX();
                        tabWidth = workNumView.getWidth();

                        /* 设置tab选中线的位置为作品 */
                        android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) tabLine
                                .getLayoutParams();
                        lp.width = tabWidth;
                        lp.leftMargin = (int) startX;

                        tabLine.setLayoutParams(lp);
                        workNumView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });

        // Same one-shot pattern, recording only the fans count's x as the animation target for the
        // fans tab.
        fansNumView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public final void onGlobalLayout() {
                        fansStartX = fansNumView.getX();
                        fansNumView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }

    /**
     * The reply goes to the actInfo branch of onResponse, or on failure to the actInfo branch of
     * onErrorResponse.
     */
    protected final void requestActivityInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("access_token", userInfo.data.access_token);
        map.put("actId", activity.activity_id);
        requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actInfo", map, this);
    }

    /**
     * Handles the header views and the web dialog's close button, which is registered in the
     * description case below.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_back_rl:
                finish();
                break;
            case R.id.dialog_webview_finish://web的view的关闭
                if(webDialog != null && webDialog.isShowing()) {
                    webDialog.cancel();
                }
                break;
            case R.id.fragment_share://分享活动
                final OnekeyShare shareForum = new OnekeyShare();
                shareForum.setDialogMode();
                shareForum.disableSSOWhenAuthorize();
                shareForum.setTitle(activity.title);
                /* 进行二次编辑 */
                shareForum.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

                    @Override
                    public final void onShare(Platform platform, Platform.ShareParams params) {
                        // The first two platform names get a fixed title, share type 4, the poster
                        // image and the activity's share link; the third name gets the poster and
                        // a text that embeds the share link.
                        if ("Wechat".equals(platform.getName())
                                || "WechatMoments".equals(platform.getName())) {
                            params.setTitle("这焦点、这曝光、这构图→_→");
                            params.setShareType(4);// 非常重要：一定要设置分享属性
                            params.setImageUrl("http://cdn.photoapp.example/" + activity.poster);
                            params.setUrl(activity.share_url);
                        }

                        if ("SinaWeibo".equals(platform.getName())) {
                            params.setImageUrl("http://cdn.photoapp.example/" + activity.poster);
                            shareForum.setDialogMode();
                            params.setText("【@photoapp 这么好玩的摄影活动,你居然不来领取奖品?使劲戳→_→】"
                                    + activity.share_url + "\napp地址http://app.photoapp.example#app");
                        }
                    }
                });
                shareForum.show(this);
                break;

            // Mirrors the labels from refreshActivityViews: refused and pending only show a toast,
            // accepted opens the publish screen for this activity, and -2 tries to join.
            case R.id.item_activity_content_topview_up:
                switch (activity.loginAndActRelation) {
                    case -1:// loginAndActRelation  -1 拒绝 0待审核 1同意 -2报名时间结束或者只做上传作品
                        ToastUtil.show("您已经被拒绝,无法参加该活动");
                        break;
                    case 0:
                        ToastUtil.show("正在审核,请耐心等待");
                        break;
                    case 1:
                        /* 上传作品 */
                        Intent intent = new Intent(context, PublishActivity.class);
                        intent.putExtra("activity_id", activity.activity_id);
                        context.startActivity(intent);
                        break;
                    case -2:
                        if(activity.time_status == 0) {
                            ToastUtil.show("活动报名时间结束");
                        } else if (!Tools.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.show("请检查您的网络是否开启");
                        } else {
                            // The join is optimistic: label and relation switch to pending before
                            // the request, the success reply is ignored, and only the error
                            // callback restores -2 and the join label.
                            upButton.setText("正在审核");
                            activity.loginAndActRelation = 0;
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("actID", activity.activity_id);
                            map.put("access_token", userInfo.data.access_token);
                            requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=userAddAct", map, new ResponseListener() {

                                    @Override
                                    public final void onResponse(String url,
                                                                 String response) {

                                    }

                                    @Override
                                    public final void onErrorResponse(String url,
                                                                      VolleyError error) {
                                        upButton.setText("参加活动");
                                        activity.loginAndActRelation = -2;
                                    }
                                });
                        }
                        break;
                }
                break;

            // Only when coming from the fans tab: the line slides back, the layout selector
            // reappears, the empty message returns if the count reads zero works, and the adapter
            // is dropped so showWorks rebuilds it from worksList.
            case R.id.item_content_activity_work_num:
                if (!worksShown) {
                    currentTab = 1;
                    animateTabLine(fansStartX, startX);
                    tabGroup.setVisibility(View.VISIBLE);
                    String text = workNumView.getText().toString();
                    if ("0\n作品".equals(text)) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    worksShown = true;
                    listAdapter = null;
                    showWorks();
                }
                // Runs on every works tap; it requests the current works page only while worksList
                // is empty.
                loadWorksIfEmpty();
                break;

            // The empty-works message belongs to the works tab, so it is hidden here; the line
            // slides and the selector hides only when actually switching from works.
            case R.id.item_content_activity_fans_num:
                currentTab = 3;
                if (errorView.getVisibility() == View.VISIBLE) {
                    errorView.setVisibility(View.GONE);
                }
                if (worksShown) {
                    animateTabLine(startX, fansStartX);
                    tabGroup.setVisibility(View.GONE);
                    worksShown = false;
                }
                String countText = fansNumView.getText().toString();
                listAdapter = null;
                // Example: text "12\n米饭" against a stored "10\n米饭" triggers a request and stores
                // "12\n米饭"; a matching text with participants already loaded just rebuilds the
                // adapter from fanList.
                if (!countText.equals(fansCountText) || fanList.size() == 0) {
                    fansCountText = countText;
                    loadingBar.setVisibility(View.VISIBLE);
                    requestFans();
                } else { // 切换到关注
                    showFans();
                }
                break;
            // Each tap builds a new dialog holding a WebView that loads actDetail; the progress
            // bar tracks load progress, is shown when a page starts and hidden when it finishes.
            case R.id.item_content_activity_content:
                View v1 = View.inflate(ActivitiyContent.this, R.layout.activity_webview, null);
                final WebView webView = (WebView) v1.findViewById(R.id.webView);
                final ProgressBar bar = (ProgressBar) v1.findViewById(R.id.pb);
                webCloseButton = (ImageView)v1.findViewById(R.id.dialog_webview_finish);
                webCloseButton.setOnClickListener(ActivitiyContent.this);
                String url = activity.actDetail;
                webView.loadUrl(url);
                webView.setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        bar.setProgress(newProgress);
                        super.onProgressChanged(view, newProgress);
                    }
                });
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        bar.setVisibility(View.VISIBLE);
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        bar.setVisibility(View.GONE);
                        super.onPageFinished(view, url);
                    }
                });
                webDialog = new Dialog(ActivitiyContent.this, R.style.dialog);
                webDialog.setContentView(v1);
                if (webDialog != null && !webDialog.isShowing()) {
                    webDialog.show();

                    // Size and dimming are applied after show: 90% of the screen in each direction
                    // with a 0.8 dim behind the dialog.
                    Display display = getWindowManager().getDefaultDisplay();
                    Window dialogWindow = webDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = (int) (display.getWidth() * .9f);
                    lp.height = (int) (display.getHeight() * .9f);
                    lp.dimAmount = 0.8f;
                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialogWindow.setAttributes(lp);
                }
                break;
        }
    }

    /**
     * Drops the adapter so the next showWorks creates one, then fetches the current works page
     * only when nothing is loaded yet.
     */
    private void loadWorksIfEmpty() {
        listAdapter = null;
        if (worksList.size() == 0) {
            requestWorks();
        }
    }

    /**
     * 请求该活动的作品列表
     */
    private void requestWorks() {
        // Works reply is handled in the actWorks branch of onResponse; page is the current
        // worksPage as a string.
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", userInfo.data.access_token);
        map.put("limit", pageSize);
        map.put("page", worksPage+"");
        map.put("display", "1");
        map.put("actId", activity.activity_id);
        requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actWorks", map, this);
    }

    /**
     * 请求粉丝列表
     */
    private void requestFans() {
        // Fans reply is handled in the addActMifan branch of onResponse.
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", userInfo.data.access_token);
        map.put("limit", pageSize);
        map.put("page", fansPage+"");
        map.put("actId", activity.activity_id);
        requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=addActMifan", map, this);

        // The list is switched to fans mode immediately, before the reply arrives; showFans later
        // notifies this adapter or builds a new one.
        listAdapter = new ActivityContentAdapter(context, emoList, headerView, worksItems, fanList, fansType);
        listView.setAdapter(listAdapter);
    }

    /**
     * 移动选项卡下的指示线
     *
     * @param from 起始x坐标
     * @param to 目标x坐标
     */
    private void animateTabLine(float from, float to) {
        // Animates the line's x property over 400 ms between the two captured positions.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tabLine, "x", from, to);
        animator.setDuration(400);
        animator.start();
    }

    /**
     * 更新关注列表
     *
     */
    private void showFans() {
        // A null adapter means the tab or data set changed, so a fresh fans-mode adapter is
        // created; otherwise the existing one is told fanList changed.
        loadingBar.setVisibility(View.GONE);
        if (listAdapter == null) {
            listAdapter = new ActivityContentAdapter(context, emoList, headerView, worksList,
                    fanList, fansType);
            listView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 用于秀场作品显示的更新
     *
     */
    private void showWorks() {
        // Same rule as showFans, but the new adapter uses the current layoutMode, grid or list.
        loadingBar.setVisibility(View.GONE);
        if (listAdapter == null) {
            listAdapter = new ActivityContentAdapter(context, emoList, headerView, worksList,
                    fanList, layoutMode);
            listView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(String url, String response) {
        listView.o();
        // Replies are told apart by request URL; a fresh load replaces the list, a load-more
        // appends, so pulling up to page 2 adds up to six more participants after the first six.
        if (url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=addActMifan")) {

            fansResponse = gson.fromJson(response, ResActivityFans.class);

            if (!loadingMore) {
                /* 清除掉之前的 */
                fanList.clear();
            }

            fanList.addAll(fansResponse.data.user_list);

            showFans();
        } else if (url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actWorks")) {
            try {
                JSONObject obj = new JSONObject(response);
                JSONObject data = obj.optJSONObject("data");
                // A total_count of "0" shows the empty message and returns before parsing, so
                // worksList keeps what it had; a JSONException here is only logged and parsing
                // continues.
                String sum = data.optString("total_count");
                if ("0".equals(sum)) {
                    loadingBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText("还没有作品啊,快来上传吧!");
                    return;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            worksResponse = gson.fromJson(response, ResOtherUserGrid.class);

            // Same replace-or-append rule as the fans branch.
            if (!loadingMore) {
                worksList.clear();
            }

            worksList.addAll(worksResponse.data.feedList);
            showWorks();
        }else if(url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actInfo")) {//请求这个活动相关信息
            try {
                JSONObject obj = new JSONObject(response);
                // A reply without a data object throws here, which is treated as a deleted
                // activity: a toast, then the screen closes.
                JSONObject data = obj.getJSONObject("data");
                String zp_num = data.optString("zp_num");//获取到了作品的数量
                String add_user_num = data.optString("add_user_num");//米饭数量
                activity.add_user_num = add_user_num;//米饭
                activity.zp_num = zp_num;//作品
                activity.F_start_time = data.optString("F_start_time");//参赛的开始时间
                activity.F_end_time = data.optString("F_end_time");//参赛的结束时间
                activity.share_url = data.optString("share_url");//发送到朋友圈的链接
                activity.actDetail = data.optString("actDetail");//网页content形式
                activity.poster = data.optString("poster");//活动的ICON
                activity.title = data.optString("title");//活动的标题
                // time_status and loginAndActRelation default to 0 when absent, as optInt does,
                // which refreshActivityViews reads as sign-up closed and pending respectively.
                activity.time_status = data.optInt("time_status");//时间状态
                activity.is_check = data.optString("is_check");//如果等于0,显示上传作品
                activity.loginAndActRelation = data.optInt("loginAndActRelation");// loginAndActRelation  -1 拒绝 0待审核 1同意 -2报名时间结束
                // Redraws the header and, on the first load, swaps the page spinner for the list.
                refreshActivityViews();//更新视图
            } catch (JSONException e) {
                ToastUtil.show("该活动已被删除,请刷新页面");
                e.printStackTrace();
                finish();
            }
        }
    }
    /**
     * 网络连接错误的时候执行的回调
     */
    @Override
    public void onErrorResponse(String url, VolleyError error) {
        // A failed info request hides both the spinner and the list and shows a not-found message;
        // a failed page request steps its counter back, but never below 1, so a failed pull-up
        // from page 1 to 2 leaves it at 1.
        listView.o();
        if (url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actInfo")) {
            pageLoading.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            errorText.setText("该活动查询不到");
            errorText.setVisibility(View.VISIBLE);
        } else if (url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=actWorks") && worksPage > 1) {
            worksPage--;
        } else if (url.equals("https://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=addActMifan") && fansPage > 1) {
            fansPage--;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the description dialog if it is still showing, before the activity is torn down.
        if (webDialog != null && webDialog.isShowing()) {
            webDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking, paired with the page end and pause calls in onPause.
        MobclickAgent.onPageStart("ActivityContent");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ActivityContent");
        MobclickAgent.onPause(this);
    }
}
