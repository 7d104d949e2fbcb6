/*
 * Builds the study screen from one education response: it renders any previously cached response
 * at once, then requests fresh data and renders that too. The rendering covers a banner carousel,
 * a tutorial list, a featured instructor card and a tab pager of video categories.
 * initFragmentView fixes the call order: inject views, wire listeners, render the cache, send the
 * request, create the pager adapter. Cached data is rendered with the tab rebuild skipped, which
 * matters because pagerAdapter does not exist yet at that point. Network data rebuilds the tabs
 * through that adapter. info() stores the instructor id in mUid, which the click handler and the
 * follow request later read.
 */
package me.www.mepai.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.kevin.loopview.AdLoopView;
import com.kevin.loopview.internal.LoopData;
import com.kevin.loopview.internal.a_2;
import com.kevin.loopview.internal.b_2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.ClassCouponCodeActivity;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.GongluoTagReadingActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.RankingActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.adapter.StudyGonglueAdapter;
import me.www.mepai.adapter.StudyOpenClassAdapter;
import me.www.mepai.adapter.VideoCategoryFragmentPagerAdapter;
import me.www.mepai.db.entity.BannerStatistics;
import me.www.mepai.entity.StudyAcademyBean;
import me.www.mepai.entity.TagClassifyBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class StudyAcademyFragment extends BaseFragment {
    /**
     * Also used as the SharedPreferences key for the raw response JSON: onSucceed writes it and
     * init reads it back on the next start.
     */
    private String TAG = "StudyAcademyFragment";
    private ProgressDialog loadingDialog;
    /**
     * Holds the instance handed out by getInstace, so every caller after the first gets the same
     * fragment object.
     */
    private static StudyAcademyFragment fragment;
    @ViewInject(R.id.ll_daoshi)
    LinearLayout llinstructor;
    @ViewInject(R.id.rl_open_class)
    RelativeLayout rlOPenClass;
    @ViewInject(R.id.rc_daka)
    RecyclerView rcDaka;
    @ViewInject(R.id.rl_daka)
    RelativeLayout rLDaka;
    @ViewInject(R.id.swipe_study_class)
    SwipeRefreshLayout swipRefresh;
    @ViewInject(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @ViewInject(R.id.app_bar)
    AppBarLayout appBarLayout;

    @ViewInject(R.id.avater)
    SelectableRoundedImageView avater;
    @ViewInject(R.id.tv_name)
    TextView tvName;
    @ViewInject(R.id.tv_msg)
    TextView tvMsg;
    @ViewInject(R.id.avater_level_img)
    SelectableRoundedImageView avaterLevel;
    @ViewInject(R.id.iv_follow)
    ImageView ivFollow;
    @ViewInject(R.id.stl_class_type_tab)
    TabLayout tabLayout;
    @ViewInject(R.id.vp_video_classify)
    ViewPager vpClassify;

    @ViewInject(R.id.home_frag_rotate_vp)
    AdLoopView mAdLoopView;
    @ViewInject(R.id.rl_teacher)
    RelativeLayout rlTeacher;

    private StudyOpenClassAdapter mStudyOpenClassAdapter;
    private List<StudyAcademyBean.BannerBean> mBanner;
    private List<StudyAcademyBean.TutorialBean> mTutorialBean;
    private int open_count = 0;
    /**
     * Stays "0" until info() renders an instructor; both the profile click and the follow request
     * send this value.
     */
    private String mUid = "0";
    private boolean is_select_edu = false;
    private VideoCategoryFragmentPagerAdapter pagerAdapter;
    /**
     * Tab-count threshold for updateTabLayout. The three fixed tabs plus one category (4 tabs)
     * stay fixed-width; with two categories (5 tabs) the strip becomes scrollable.
     */
    public static final int MOVABLE_COUNT = 4;

    /**
     * Creates the fragment lazily on the first call and returns the stored one afterwards.
     */
    public static StudyAcademyFragment getInstace() {
        if (fragment == null)
            fragment = new StudyAcademyFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study_academy;
    }

    @Override
    public void initFragmentView(View parent) {
        // Must run first, since every following step touches injected views.
        ViewUtils.inject(this, parent);
        initRecycView();
        // Renders the cached response before any network answer arrives; info() is told this is
        // cached data, so the not-yet-created pager adapter is never used here.
        init();
        initData();
        initViewPagerAdapter();
    }

    public void init() {
        try {
            // Missing cache yields the empty default. The null check and the catch below both
            // leave the screen empty until the network answer.
            String cacheString = SharedSaveUtils.getInstance(getActivity()).getString(TAG, "");
            ClientReq<StudyAcademyBean> cacheBean = (ClientReq<StudyAcademyBean>) GsonHelp.getJsonData(cacheString, new TypeToken<ClientReq<StudyAcademyBean>>() {
            }.getType());
            if (cacheBean != null)
                info(cacheBean.data,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {
        ClientRes res = new ClientRes();
        // 113001 is the request code matched in onSucceed; this fragment receives the result.
        PostServer.getInstance(getActivity()).netGet(113001, res, "/v6/education", this);
    }

    private void initViewPagerAdapter() {
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new VideoCategoryFragmentPagerAdapter(getChildFragmentManager());
        vpClassify.setAdapter(pagerAdapter);
    }

    //创建对应的标签属性值集合
    private void updateTabLayout(List<StudyAcademyBean.VideoCategory> categoryList, boolean isFlow) {
        // true means the data came from the cache, so the whole tab rebuild is skipped and
        // existing tabs stay as they are.
        if (!isFlow) {
            try {
                appBarLayout.requestFocus();

                List<TagClassifyBean> tabInfo = new ArrayList<>();

                List<String> classTitle = new ArrayList<>();
                ArrayList<Fragment> fragments = new ArrayList<>();
                // Three fixed tabs get ids "0", "1", "2" (recommended, new, following). Categories
                // are numbered from 3, so the second category gets id "4" along with its own
                // category id and name.
                tabInfo.add(new TagClassifyBean("0", "", "推荐"));
                tabInfo.add(new TagClassifyBean("1", "", "新课"));
                tabInfo.add(new TagClassifyBean("2", "", "关注"));
                if (Tools.NotNull(categoryList)) {
                    for (int i = 0; i < categoryList.size(); i++) {
                        StudyAcademyBean.VideoCategory tag = categoryList.get(i);
                        tabInfo.add(new TagClassifyBean("" + (3 + i), tag.id, tag.name));
                    }
                }
                // Builds one page fragment per tab in the same order as the titles, so tab index i
                // always matches page i.
                for (int i = 0; i < tabInfo.size(); i++) {
                    TagClassifyBean tagInfo = tabInfo.get(i);
                    fragments.add(StudyVideoClassifyFragment.getInstance(tagInfo));
                    classTitle.add(tagInfo.text);
                }

                //重新设置adapter
                tabLayout.removeOnTabSelectedListener(mTablayoutListener);
                // Unlinking first drops the old pager binding before the adapter receives the new
                // page list.
                tabLayout.setupWithViewPager(null);
                //tablayout 选项卡固定模式，可左右滑动/自适应窗口
                tabLayout.setTabMode(tabInfo.size() <= MOVABLE_COUNT
                        ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
                pagerAdapter.addAllTab(fragments, classTitle);
                tabLayout.setupWithViewPager(vpClassify);
                // Keeps every page's fragment retained instead of destroying off-screen ones; the
                // limit equals the tab count.
                vpClassify.setOffscreenPageLimit(tabInfo.size());
                // Posted so it runs after the tab strip has processed the new adapter. Because the
                // listener is still absent, page 0's data is loaded here directly.
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.getTabAt(0).select();
                        ((StudyVideoClassifyFragment) pagerAdapter.getItem(0)).refreshCourseClassifyData(false); //首次打开页面，加载第一个分类的数据
                        tabLayout.addOnTabSelectedListener(mTablayoutListener);
                    }
                });
                // 模拟一次轻微滑动，让获得焦点的列表刷新布局
                coordinatorLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View focus = getView().findFocus();
                        if (focus != null && focus instanceof RecyclerView) {
                            Tools.analogUserScroll(focus, focus.getMeasuredWidth() / 2, focus.getMeasuredHeight() / 2
                                    , focus.getMeasuredWidth() / 2, focus.getMeasuredHeight() / 2 + 20);
                        }
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each selection sends an analytics event for its position and then loads that page. The
     * following tab (position 2) with no logged-in user resets login instead of loading.
     */
    private final TabLayout.OnTabSelectedListener mTablayoutListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Position 2 sends no event, and every category tab (position 3 and above) shares one
            // event name.
            switch (tab.getPosition()) {
                case 0:
                    MobclickAgent.onEvent(getContext(), "LearnRecommend");
                    break;
                case 1:
                    MobclickAgent.onEvent(getContext(), "LearnNew");
                    break;
                case 2:
                    break;
                default:
                    MobclickAgent.onEvent(getContext(), "LearnClassify");
            }
            if (tab.getPosition() == 2 && MPApplication.getInstance().getUser_2() == null) {
                Tools.resetLoginInfo(getContext());
            } else {
                ((StudyVideoClassifyFragment) pagerAdapter.getItem(tab.getPosition())).refreshCourseClassifyData(false);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Renders one response. IsFileu is true for cached data and is passed to updateTabLayout as
     * isFlow, so only network data rebuilds the tabs.
     */
    private void info(StudyAcademyBean studyAcademyBean, boolean IsFileu) {
        mBanner = studyAcademyBean.banner;
        // Empties the carousel's current item list before the new banners are supplied.
        if (mAdLoopView.getLoopData() != null) {
            mAdLoopView.getLoopData().a.clear();
        }
        if (Tools.NotNull(mBanner)) {
            // Loads only the first banner to measure it and sizes the carousel to screen width at
            // the image's aspect ratio. A 720x360 image on a 1080 px screen gives scale 1.5 and
            // height 540.
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(mBanner.get(0).getImageUrlStr()+"!720w.jpg")
                    .into(new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();

                            // 获取轮播图的布局参数
                            ViewGroup.LayoutParams params = mAdLoopView.getLayoutParams();
                            // 计算缩放比例
                            double scale = (double) Tools.getWidthPixels(getContext()) / width;
                            // 根据图片的宽高和比例重新设置轮播图的高度
                            params.height = (int) (height * scale);
                            // 设置轮播图的布局参数
                            mAdLoopView.setLayoutParams(params);
                        }
                    });

            LoopData loopData = new LoopData();
            List<LoopData.ItemData> ll = new ArrayList<>();
            // Every banner becomes one carousel item, with the "!720w.jpg" size suffix appended to
            // its image URL.
            for (StudyAcademyBean.BannerBean b: mBanner) {
                ll.add(new LoopData.ItemData(b.id+"", b.getImageUrlStr()+"!720w.jpg", b.url, "",b.type+""));
            }
            loopData.a = ll;

            if (Tools.NotNull(ll)) {
                mAdLoopView.b(loopData);
                mAdLoopView.a();
            }
        }
        // Each time a banner page is shown, one view is recorded in BannerStatistics. The item's
        // fields are parsed with Long.valueOf and Integer.valueOf, so a non-numeric value throws
        // NumberFormatException.
        mAdLoopView.setOnLoopListener(new b_2.b_3() {
            @Override
            public void onLoopSelected(int i) {
                LoopData.ItemData item = mAdLoopView.getLoopData().a.get(i);
                BannerStatistics.saveOrUpdateBannerStatisticsWithShowCount(Long.valueOf(item.a), Integer.valueOf(item.e), item.c, 1);
            }

            @Override
            public void onLoopToStart(int i) {

            }

            @Override
            public void onLoopToEnd(int i) {

            }
        });
        // A banner click sends an analytics event, records one click and routes on the integer
        // parsed from item.e.
        mAdLoopView.setOnClickListener(new a_2.b_2() {
            @Override
            public void onItemClick(PagerAdapter pagerAdapter, View view, int position, int pagerPosition) {
                MobclickAgent.onEvent(getContext(), "LearnBanner");
                mAdLoopView.d();
                LoopData.ItemData item = mAdLoopView.getLoopData().a.get(position);
                BannerStatistics.saveOrUpdateBannerStatisticsWithClickCount(Long.valueOf(item.a), Integer.valueOf(item.e), item.c, 1);
                Bundle data = new Bundle();
                Intent intent;
                // Most destinations need a non-empty item.c and return without navigating when it
                // is empty.
                switch (Integer.valueOf(item.e)) {
                    case 1:
                        startActivity(new Intent(getContext(), ClassCouponCodeActivity.class));
                        break;
                    case 2: //网页
                        if (Tools.isEmpty(item.c)) return;
                        data.putString("title_name", "");
                        data.putString("url_name", item.c);
                        intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                        break;
                    case 3: //用户
                        if (Tools.isEmpty(item.c)) return;
                        intent = new Intent(getContext(), SomeoneSpaceNewActivity.class);
                        intent.putExtra("uid", item.c);
                        startActivity(intent);
                        break;
                    case 4: //作品
                        if (Tools.isEmpty(item.c)) return;
                        data.putString("eventId", item.c);
                        intent = new Intent(getContext(), OpusDetailsActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                        break;
                    case 5: //问答
                        if (Tools.isEmpty(item.c)) return;
                        data.putString("answer_id", item.c);
                        intent = new Intent(getContext(), AnswerDetailActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                        break;
                    case 6: //论坛
                        if (Tools.isEmpty(item.c)) return;
                        ForumDetailActivity.startForumActivity(getContext(), item.c);
                        break;
                    case 7:
                        break;
                    // Values 8, 9 and 10 open the ranking screen at index 0, 1 or 2 (value minus
                    // 8).
                    case 8: //排行榜配置
                    case 9:
                    case 10: {
                        data.putInt("index", Integer.valueOf(item.e) - 8);
                        intent = new Intent(getContext(), RankingActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                    break;
                    case 11: //超级标签
                        if (Tools.isEmpty(item.c)) return;
                        // Expects "id,name". For example, "15,Portrait" opens the tag screen with
                        // TAGID "15" and labelName "Portrait"; a value without a comma opens
                        // nothing.
                        String[] split = item.c.split(",");
                        if (split.length > 1) {
                            data = new Bundle();
                            data.putString("TAGID", split[0]);
                            data.putString("labelName", split[1]);
                            intent = new Intent(getContext(), SuperTagActivity.class);
                            intent.putExtra("data", data);
                            startActivity(intent);
                        }
                        break;
                    case 12: //活动详情
                        if (Tools.isEmpty(item.c)) return;
                        data.putString("eventId", item.c);
                        intent = new Intent(getContext(), EventDetailsNewActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                        break;
                    case 13: //攻略详情
                        // Unlike the cases above, 13 and 14 pass item.c on without an emptiness
                        // check.
                        intent = new Intent(getContext(), ReadingDetailActivity.class);
                        intent.putExtra("ID", item.c + "");
                        startActivity(intent);
                        break;
                    case 14: //课程详情
                        ClassDetailActivity.startClassDetail(getContext(), item.c + "");
                        break;
                    // 7 does nothing; any value outside 1–14 shows the default dialog.
                    default:
                        DialogUtils.defultTypeDialog(getContext());
                        break;
                }
            }
        });

        // The tutorial block and its header appear only for a non-empty list; otherwise both are
        // hidden.
        if (Tools.NotNull(studyAcademyBean.tutorial)) {
            rcDaka.setVisibility(View.VISIBLE);
            rLDaka.setVisibility(View.VISIBLE);
            LinearLayoutManager m = new LinearLayoutManager(getContext());
            rcDaka.setLayoutManager(m);
            StudyGonglueAdapter adapter = new StudyGonglueAdapter(getContext(), studyAcademyBean.tutorial);
            rcDaka.setAdapter(adapter);
            // The header opens the tagged reading list using tutorial_tag's id and text, read from
            // the captured bean at click time.
            rLDaka.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getContext(), "LearnMoreGuide");
                    Intent intent = new Intent(getContext(), GongluoTagReadingActivity.class);
                    intent.putExtra("ID", studyAcademyBean.tutorial_tag.id);
                    intent.putExtra("TAG_TEXT", studyAcademyBean.tutorial_tag.text);
                    startActivity(intent);
                }
            });
        } else {
            rcDaka.setVisibility(View.GONE);
            rLDaka.setVisibility(View.GONE);
        }
        if (studyAcademyBean.instructor != null) {
            rlTeacher.setVisibility(View.VISIBLE);
            StudyAcademyBean.InstructorBean instructorBean = studyAcademyBean.instructor;
            if (instructorBean != null) {
                tvName.setText(instructorBean.user.nickname);
                try {
                    GlideApp.with(this)
                            .load("https://images.photoapp.example" + instructorBean.user.avatar + "!170x170.jpg")
                            .into(avater);
                } catch (Exception e) {
                }
                // is_ident "0" hides the badge. Otherwise ident_type 1, 2 or 3 picks the badge
                // image, and any other value keeps whatever image the view already had.
                if (instructorBean.user.is_ident.equals("0")) {
                    avaterLevel.setVisibility(View.GONE);
                } else {
                    avaterLevel.setVisibility(View.VISIBLE);
                    if (Tools.NotNull(instructorBean.user.ident_type)) {
                        switch (instructorBean.user.ident_type) {
                            case 1:
                                avaterLevel.setImageResource(R.mipmap.icon_golden);
                                break;
                            case 2:
                                avaterLevel.setImageResource(R.mipmap.icon_blue);
                                break;
                            case 3:
                                avaterLevel.setImageResource(R.mipmap.icon_balck);
                                break;
                        }
                    }
                }
                // The follow button appears only when is_follow is 0, meaning not yet followed.
                if (instructorBean.is_follow == 0) {
                    ivFollow.setVisibility(View.VISIBLE);
                } else {
                    ivFollow.setVisibility(View.GONE);
                }
                // A null or empty resume shows a fixed placeholder sentence instead.
                if (instructorBean.user.resume == null || instructorBean.user.resume.equals("")) {
                    tvMsg.setText("本人忙着拍照，没空介绍自己");
                } else if (null != instructorBean.user.resume) {
                    tvMsg.setText(instructorBean.user.resume);
                }

                // Stored for the profile click and for followUser.
                mUid = instructorBean.user.id;
            } else {
                rlTeacher.setVisibility(View.GONE);
            }

        }

        // Tabs are rebuilt last, and only for network data.
        updateTabLayout(studyAcademyBean.category, IsFileu);
    }

    //点击监听
    @Override
    public void onClick(View view) {
        Intent intent;
        // The three ids routed here are the views registered with this listener in initRecycView.
        switch (view.getId()) {
            case R.id.rl_open_class:
                MobclickAgent.onEvent(getContext(), "LearnMoreCoupon");
                startActivity(new Intent(getContext(), ClassCouponCodeActivity.class));
                break;
            case R.id.ll_daoshi:
                MobclickAgent.onEvent(getContext(), "LearnHotTeacher");
                intent = new Intent(getContext(), SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", mUid);
                startActivity(intent);
                break;
            case R.id.iv_follow:
                followUser();
                break;
        }
    }

    /**
     * 设置点击、下拉刷新及滚动监听
     */
    private void initRecycView() {
        rlOPenClass.setOnClickListener(this);
        ivFollow.setOnClickListener(this);
        llinstructor.setOnClickListener(this);
        // A pull clears focusability on the focused view and re-sends the education request;
        // onSucceed or onFailed stops the spinner.
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (getView().findFocus() != null) {
                    getView().findFocus().setFocusable(false);
                }
                initData();
            }
        });
        // Swipe refresh is enabled only while the pager's scrollY equals the app bar offset, for
        // example both 0 with the bar fully expanded. At offset -120 it is disabled. While a
        // refresh is running, the state is left alone.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (!swipRefresh.isRefreshing()) {
                    swipRefresh.setEnabled(vpClassify.getScrollY() == verticalOffset);
                }
            }
        });
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        // Responses are dispatched by the request code that was sent: 113001 for the education
        // data, 102007 for follow.
        switch (what) {
            case 113001:
                try {
                    swipRefresh.setRefreshing(false);
                    if (is_select_edu && open_count == 0) {
                        open_count++;
                    }
                    is_select_edu = false;
                    // Parsed once untyped to read the code. Only "100001" triggers the typed
                    // parse, caching the raw JSON and rendering it as network data.
                    ClientReq resData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (resData.code.equals("100001")) {
                        resData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<StudyAcademyBean>>() {
                        }.getType());
                        SharedSaveUtils.getInstance(getActivity()).setString(TAG, response.get().toString());
                        info((StudyAcademyBean) resData.data,false);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    is_select_edu = false;
                }
                break;
            case 102007:
                try {
                    // Follow result: "100001" hides the follow button, "100002" shows the message
                    // and resets login, and any other code just shows the message.
                    ClientReq resData = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (resData.code.equals("100001")) {
                        ToastUtil.showToast(getContext(), "关注成功");
                        ivFollow.setVisibility(View.GONE);
                    } else if (resData.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), resData.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), resData.message);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    is_select_edu = false;
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // Any failed request, whatever its code, stops the refresh spinner.
        super.onFailed(what, response);
        swipRefresh.setRefreshing(false);
        is_select_edu = false;
    }

    /**
     * 关注
     */
    private void followUser() {
        // Sends mUid under request code 102007. If no instructor has been rendered yet, the uid
        // sent is "0".
        ClientRes res = new ClientRes();
        res.uid = mUid;
        PostServer.getInstance(getContext()).netPost(102007, res, "/v1/profile/focus", this);

    }
}
