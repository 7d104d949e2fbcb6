/*
 * Drives a discover screen: a pull-to-refresh list whose header holds three horizontal strips
 * (tags with recommended users, hot questions, activities) and three question tabs, with a paged
 * question list below. A refresh calls /v5/discover (request 15010), whose reply fills the header
 * strips and replaces the list with the first page of recommended questions. Tab clicks and
 * load-more call /v5/question (request 116004) with the current type and page number, and that
 * reply is appended to the same list. The fields questionType, pagecount and recommendAll are
 * shared by both request paths and by onSucceed.
 */
package me.www.mepai.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.EventActivity;
import me.www.mepai.activity.PostQuestionFirstStepActivity;
import me.www.mepai.activity.TagClassifyActivity;
import me.www.mepai.adapter.HomeFIndActivitysAdapter;
import me.www.mepai.adapter.HomeFIndPostAdapter;
import me.www.mepai.adapter.HomeFIndTagsAdapter;
import me.www.mepai.adapter.HomeFindRecommendAdapter;
import me.www.mepai.entity.HomeFIndBean;
import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.MPLoginUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class HomeFindFragment extends BaseFragment implements XListView.IXListViewListener {
    @ViewInject(R.id.stl_qa_type_tab)
    SlidingTabLayout tabLayout;

    @ViewInject(R.id.vp_qa_content)
    ViewPager viewPager;


    /**
     * Header views found in initEvents from the inflated header layout, not by injection, so they
     * stay null until initEvents has run.
     */
    RecyclerView rcTags;
    RecyclerView rcPost;
    RecyclerView rcActivity;
    RelativeLayout rlRecommend;
    RelativeLayout mRlPost;
    RelativeLayout rlFollow;
    RelativeLayout rlAll;
    TextView tvRecommend;
    RelativeLayout tvTagRank;
    TextView tvFollow;
    TextView tvAll;
    TextView tvLineRecommend;
    private SelectableRoundedImageView mAvater;
    private TextView mTvNoData;
    TextView tvLineFollow;
    TextView tvLineAll;
    /**
     * Injected list that hosts the header view and the question list, and reports pull-down and
     * load-more gestures back to onRefresh and onLoadMore.
     */
    @ViewInject(R.id.rv_fragment_content)
    XListView mPullToRefreshRecyclerView;
    RelativeLayout rlActivity;
    private HomeFindRecommendAdapter mHomeFindRecommendAdapter;

    /**
     * Held statically so getInstace can hand back the same fragment on every call after the first.
     */
    private static HomeFindFragment mHomeFindFragment;
    /**
     * The adapter is built around this exact list object, so it is only ever changed in place with
     * clear and addAll, followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<HomeFIndBean.QuestionBean.RecommendBean> recommendAll = new ArrayList();
    /**
     * Values sent as the type parameter of the question request; questionType is only ever
     * assigned from these three fields.
     */
    private String recommend = "recommend", followed = "followed", square = "square";
    private String questionType = recommend;
    /**
     * Number of the next page to ask for; it starts at 1 and grows by one only after a full page
     * of pagesize items comes back.
     */
    private int pagecount = 1;
    private int pagesize = 20;

    /**
     * Creates the fragment on the first call and returns that same object on later calls.
     */
    public static HomeFindFragment getInstace() {
        if (mHomeFindFragment == null) {
            mHomeFindFragment = new HomeFindFragment();
        }
        return mHomeFindFragment;
    }

    /**
     * Builds a new adapter for each header strip only when its part of the reply passes
     * Tools.NotNull; a strip whose data is missing keeps whatever adapter it had before.
     */
    private void info(HomeFIndBean homeFindBean, String responseTime) {
        if (Tools.NotNull(homeFindBean.tags)) {
            List<HomeFIndBean.TagsBeanX> tags = homeFindBean.tags;
            List<User> recommend_masters = homeFindBean.recommend_masters;
            rcTags.setAdapter(new HomeFIndTagsAdapter(getContext(), tags, recommend_masters));
        }

        if (Tools.NotNull(homeFindBean.activity)) {
            List<HomeFIndBean.ActivityBean> activitys = homeFindBean.activity;
            // The reply's server time goes to the activity adapter together with the activities.
            rcActivity.setAdapter(new HomeFIndActivitysAdapter(getContext(), activitys, responseTime));
        }
        if (Tools.NotNull(homeFindBean.question)) {
            HomeFIndBean.QuestionBean question = homeFindBean.question;
            rcPost.setAdapter(new HomeFIndPostAdapter(getContext(), question.hot));
        }
    }


    /**
     * Loads the whole discover page; the reply is handled under case 15010 in onSucceed, and this
     * fragment is passed as the callback.
     */
    private void initData() {
        ClientRes clientRes = new ClientRes();
        PostServer.getInstance(getContext()).netGet(15010, clientRes, "/v5/discover", this);
    }

    /**
     * Needs the injected list, so it runs after ViewUtils.inject; the header is added before any
     * lookups so all header fields exist when initRecyclerview and initSelect use them.
     */
    private void initEvents() {
        mPullToRefreshRecyclerView.setXListViewListener(this);

        View headerView = View.inflate(getContext(), R.layout.home_find_header, null);
        mPullToRefreshRecyclerView.addHeaderView(headerView);
        rcTags = headerView.findViewById(R.id.rc_tags);
        rcPost = headerView.findViewById(R.id.rc_post);
        rcActivity = (RecyclerView) headerView.findViewById(R.id.rc_activity);  //活动

        rlRecommend = headerView.findViewById(R.id.rl_recommend);  //推荐问题
        mRlPost = headerView.findViewById(R.id.rl_post);   //发帖
        rlFollow = headerView.findViewById(R.id.rl_follow);  //关注问题
        rlAll = headerView.findViewById(R.id.rl_all);       //全部问题
        tvRecommend = (TextView) headerView.findViewById(R.id.tv_recommend); //推荐问题
        tvTagRank = headerView.findViewById(R.id.tv_application_moderator);  //标签排行榜
        tvFollow = (TextView) headerView.findViewById(R.id.tv_follow);  //关注问题
        tvAll = (TextView) headerView.findViewById(R.id.tv_all);   //全部问题
        tvLineRecommend = (TextView) headerView.findViewById(R.id.line_recommend); //推荐问题下线
        mAvater = headerView.findViewById(R.id.avater);
        tvLineFollow = (TextView) headerView.findViewById(R.id.line_follow);  //关注问题下线
        tvLineAll = (TextView) headerView.findViewById(R.id.line_all);  //全部问题下线
        mTvNoData = headerView.findViewById(R.id.tv_nodata);
        rlActivity = (RelativeLayout) headerView.findViewById(R.id.rl_activity);  //活动

        initRecyclerview();
        initSelect(questionType);

        //推荐问题
        rlRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler follows one order: set the type, restyle the tabs, reset to
                // page 1, empty the shared list and redraw it, then request page 1 for that type.
                questionType = recommend;
                initSelect(recommend);
                pagecount = 1;
                recommendAll.clear();
                mHomeFindRecommendAdapter.notifyDataSetChanged();
                initLoad();
            }
        });
        //关注问题
        rlFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The followed tab opens only when a user object is present; otherwise
                // Tools.resetLoginInfo is called and the current tab and list stay as they were.
                if (Tools.NotNull(MPApplication.getInstance().getUser_2())) {
                    questionType = followed;
                    initSelect(followed);
                    recommendAll.clear();
                    mHomeFindRecommendAdapter.notifyDataSetChanged();
                    pagecount = 1;
                    initLoad();
                } else {
                    Tools.resetLoginInfo(getContext());
                }
            }
        });
        //全部问题
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionType = square;
                initSelect(square);
                pagecount = 1;
                recommendAll.clear();
                mHomeFindRecommendAdapter.notifyDataSetChanged();
                initLoad();
            }
        });

    }

    /**
     * Sends the current pagesize, pagecount and questionType as strings; the reply is handled
     * under case 116004. Tab clicks and onLoadMore both end up here.
     */
    private void initLoad() {
        ClientRes clientRes = new ClientRes();
        clientRes.per_num = pagesize + "";
        clientRes.page = pagecount + "";
        clientRes.type = questionType;
        PostServer.getInstance(getContext()).netGet(116004, clientRes, "/v5/question", this);
    }

    private void initRecyclerview() {
        // Passes this fragment as the click listener; the clicks are handled by onClick at the end
        // of this class, matched on the view id.
        mRlPost.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        tvTagRank.setOnClickListener(this);

        rcTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcPost.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcActivity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Nested scrolling is switched off on the three horizontal strips inside the scrolling
        // header.
        rcTags.setNestedScrollingEnabled(false);
        rcPost.setNestedScrollingEnabled(false);
        rcActivity.setNestedScrollingEnabled(false);
        // The guard lets a second call keep the adapter that already wraps recommendAll instead of
        // building another one.
        if (mHomeFindRecommendAdapter == null) {
            mHomeFindRecommendAdapter = new HomeFindRecommendAdapter(getContext(), recommendAll);
            mPullToRefreshRecyclerView.setAdapter(mHomeFindRecommendAdapter);
        }
    }

    /**
     * 选择
     */
    private void initSelect(String status) {
        // The chosen tab gets black text and its underline shown, and the other two get grey text
        // with hidden underlines; any value other than recommend or followed falls to the last
        // branch and selects the square tab.
        if (status.equals(recommend)) {
            tvRecommend.setTextColor(Color.parseColor("#ff000000"));
            tvFollow.setTextColor(Color.parseColor("#ff888888"));
            tvAll.setTextColor(Color.parseColor("#ff888888"));
            tvLineRecommend.setVisibility(View.VISIBLE);
            tvLineFollow.setVisibility(View.GONE);
            tvLineAll.setVisibility(View.GONE);
        } else if (status.equals(followed)) {
            // Only the followed tab sends an analytics event when it is selected.
            MobclickAgent.onEvent(getActivity(), "DiscoverPostFollowFeed");
            tvFollow.setTextColor(Color.parseColor("#ff000000"));
            tvRecommend.setTextColor(Color.parseColor("#ff888888"));
            tvAll.setTextColor(Color.parseColor("#ff888888"));
            tvLineFollow.setVisibility(View.VISIBLE);
            tvLineRecommend.setVisibility(View.GONE);
            tvLineAll.setVisibility(View.GONE);
        } else {
            tvAll.setTextColor(Color.parseColor("#ff000000"));
            tvRecommend.setTextColor(Color.parseColor("#ff888888"));
            tvFollow.setTextColor(Color.parseColor("#ff888888"));
            tvLineAll.setVisibility(View.VISIBLE);
            tvLineFollow.setVisibility(View.GONE);
            tvLineRecommend.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        mPullToRefreshRecyclerView.setPullRefreshEnable(true);
        mPullToRefreshRecyclerView.setPullLoadEnable(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_find;
    }

    @Override
    public void initFragmentView(View view) {
        // The order matters: injection fills the list field that initViews and initEvents use, and
        // onRefresh needs the header views that initEvents finds.
        ViewUtils.inject(this, view);
        initViews();
        initEvents();
        onRefresh();
    }

    /**
     * Always goes back to the recommend tab and page 1 and reloads the whole discover page,
     * whichever tab was active before the pull.
     */
    @Override
    public void onRefresh() {
        questionType = recommend;
        initSelect(recommend);
        pagecount = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        initLoad();
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        // Any exception while parsing or applying a reply is caught below, and the list and page
        // state stay as they were before that reply.
        try {
            switch (what) {
                case 15010:
                    // Both the refresh and load-more spinners are stopped before parsing, so they
                    // also stop when the code is not 100001.
                    mPullToRefreshRecyclerView.stopLoadMore();
                    mPullToRefreshRecyclerView.stopRefresh();
                    // The body is parsed once without a data type only to read code, then parsed
                    // again with the typed data once the code is 100001.
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<HomeFIndBean>>() {
                        }.getType());
                        HomeFIndBean homeFindBean = (HomeFIndBean) clientReq.data;

                        // The avatar is loaded only when there is a user with an avatar string;
                        // the default head image is both the placeholder and the error image.
                        if (Tools.NotNull(MPApplication.getInstance().getUser_2()) && Tools.NotNull(MPApplication.getInstance().getUser_2().getAvatarStr())) {
                            GlideApp.with(getContext())
                                    .asBitmap()
                                    .load(MPApplication.getInstance().getUser_2().getAvatarStr())
                                    .placeholder(R.mipmap.default_icon_head)
                                    .error(R.mipmap.default_icon_head).into(mAvater);
                        }

                        info(homeFindBean, clientReq.time);
                        if (Tools.NotNull(homeFindBean.question.recommend)) {
                            mTvNoData.setVisibility(View.GONE);
                            // Example: with pagesize 20, a reply with 20 recommended questions
                            // moves pagecount from 1 to 2 and keeps load-more on; a reply with 12
                            // leaves pagecount at 1 and turns load-more off.
                            if (homeFindBean.question.recommend.size() >= pagesize) {
                                pagecount++;
                                mPullToRefreshRecyclerView.setPullLoadEnable(true);
                            } else {
                                mPullToRefreshRecyclerView.setPullLoadEnable(false);
                            }
                            // The discover reply replaces the list instead of adding to it, so a
                            // refresh never shows the same questions twice.
                            recommendAll.clear();
                            recommendAll.addAll(homeFindBean.question.recommend);
                            if (mHomeFindRecommendAdapter == null) {
                                mHomeFindRecommendAdapter = new HomeFindRecommendAdapter(getContext(), recommendAll);
                                mPullToRefreshRecyclerView.setAdapter(mHomeFindRecommendAdapter);
                            } else {
                                mHomeFindRecommendAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // When the reply has no recommend list, the no-data text is shown but
                            // recommendAll is left as it was.
                            mTvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 116004:
                    mPullToRefreshRecyclerView.stopLoadMore();
                    mPullToRefreshRecyclerView.stopRefresh();
                    clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<HomeFIndBean.QuestionBean.RecommendBean>>>() {
                        }.getType());
                        // Example: a page of 20 raises pagecount and keeps load-more on; 7 items
                        // or an empty page turn it off. Items are appended after the rows already
                        // shown.
                        if (Tools.NotNull((List) clientReq.data)) {
                            if (((List) clientReq.data).size() < pagesize) {
                                mPullToRefreshRecyclerView.setPullLoadEnable(false);
                            } else {
                                pagecount++;
                                mPullToRefreshRecyclerView.setPullLoadEnable(true);
                            }
                            recommendAll.addAll((Collection<? extends HomeFIndBean.QuestionBean.RecommendBean>) clientReq.data);
                        } else {
                            mPullToRefreshRecyclerView.setPullLoadEnable(false);
                        }
                        // The no-data text depends on the whole accumulated list, not this page,
                        // so an empty later page still leaves earlier rows and hides the text.
                        if (Tools.NotNull(recommendAll)) {
                            if (mHomeFindRecommendAdapter == null) {
                                mHomeFindRecommendAdapter = new HomeFindRecommendAdapter(getContext(), recommendAll);
                                mPullToRefreshRecyclerView.setAdapter(mHomeFindRecommendAdapter);
                            } else {
                                mHomeFindRecommendAdapter.notifyDataSetChanged();
                            }
                            mTvNoData.setVisibility(View.GONE);
                        } else {
                            mTvNoData.setVisibility(View.VISIBLE);
                            // Redraws the adapter after a tab switch cleared the list and the
                            // first page came back empty.
                            mHomeFindRecommendAdapter.notifyDataSetChanged();
                            mPullToRefreshRecyclerView.setPullLoadEnable(false);
                        }
                    } else if (clientReq.code.equals("100002")) {
                        if (questionType == followed) {
                            Tools.resetLoginInfo(getContext());
                        }
                    } else {
                        // Any other code shows the server's message in a toast.
                        ToastUtil.showToast(getContext(), clientReq.message);
                    }
                    break;
            }
        } catch (Exception e) {
            // responses that cannot be parsed are ignored
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_post:
                MobclickAgent.onEvent(getContext(), "DiscoverPublish");
                // Posting needs a user object with both id and access_token; otherwise the login
                // screen is opened and given the posting intent as well.
                if (Tools.NotNull(MPApplication.getInstance().getUser_2()) && Tools.NotNull(MPApplication.getInstance().getUser_2().id) && Tools.NotNull(MPApplication.getInstance().getUser_2().access_token)) {
                    startActivity(new Intent(getContext(), PostQuestionFirstStepActivity.class));
                } else {
                    MPLoginUtils.getInstance().startLoginActivity(getContext(), new Intent(getContext(), PostQuestionFirstStepActivity.class));
                }
                break;
            case R.id.rl_activity:
                MobclickAgent.onEvent(getContext(), "DiscoverNewPost");
                startActivity(new Intent(getContext(), EventActivity.class));
                break;
            case R.id.tv_application_moderator:
                MobclickAgent.onEvent(getContext(), "DiscoverMoreTag");
                startActivity(new Intent(getContext(), TagClassifyActivity.class));
                break;
            default:
                break;
        }
    }
}
