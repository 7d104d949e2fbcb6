/*
 * Shows the home screen's recommended feed as a pull-to-refresh list whose header holds a banner
 * carousel and a ranking strip of up to three entries, with feed items kept in worksAll and drawn
 * by HomeWorkAdapter. initFragmentView wires the list and header, then initHomeData sends request
 * 15003, whose reply fills the header through info and the first page of items; later pages come
 * from loadHomeRecommendData (request 15004), paced by pageCount. Items by blocked authors are
 * dropped after every page load through filterLaHei and whenever a block broadcast reaches the
 * local receiver. When scrolling stops on Wi-Fi, the first row holding a visible video player is
 * played if fully on screen, and otherwise videos are paused; onPause releases every player.
 */
package me.www.mepai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.kevin.loopview.AdLoopView;
import com.kevin.loopview.internal.LoopData;
import com.kevin.loopview.internal.a_2;
import com.kevin.loopview.internal.b_2;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.ClassCouponCodeActivity;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.RankingActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.adapter.HomeWorkAdapter;
import me.www.mepai.broadcasttest.MPLaHeiReceiver;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.db.entity.BannerStatistics;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.HomeBean;
import me.www.mepai.entity.HomeWorkRecommendBean;
import me.www.mepai.entity.RankBean;
import me.www.mepai.interfaces.MPLaHeiListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

/**
 * 首页的推荐频道
 */

@SuppressLint("ValidFragment")
public class HomeWorkRecommendFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Besides naming the fragment, this value is the SharedSaveUtils key under which the raw
     * refresh reply is cached in onSucceed and read back in initLocalHomeData.
     */
    private String TAG = "HomeRecommendFragment";
    
    private XListView listView;

    /**
     * Rows shown by the list. The list is handed to every HomeWorkAdapter created here, and each
     * change is followed by notifyDataSetChanged. It is cleared on refresh, appended per page, and
     * pruned of blocked authors.
     */
    private List<HomeWorkRecommendBean.ItemsBeanX> worksAll = new ArrayList<>();
    /**
     * Payload of the most recent successful refresh (request 15003), which supplies the banner and
     * ranking data passed to info.
     */
    private HomeWorkRecommendBean mHomeData;

    private HomeWorkAdapter mHomeListAdapter;

    /**
     * Items asked for per request; a reply with fewer items than this is treated as the last page
     * and turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Page number sent with the next load-more request. It is reset to 1 by refreshes and advanced
     * only when a full page arrives: a 20-item reply moves it from 1 to 2, while a 12-item reply
     * leaves it at 1.
     */
    private int pageCount = 1;

    private boolean isMefan = false;

    private boolean is_show_feed = true;

    /**
     * Shared instance handed out by getInstance; onDestroyView sets it back to null, so the next
     * getInstance call builds a fresh fragment.
     */
    public static HomeWorkRecommendFragment feedRecommendFragment;

    /**
     * Event list used as the paging cursor by initData and edited by reloadCurrentSelectedItem; it
     * is a separate list from worksAll, which the adapter shows.
     */
    private List<Event> data;


    /**
     * Header views, all looked up in initEvents; they stay null until then, so info and the click
     * handlers that use them can only run after initEvents.
     */
    AdLoopView mAdLoopView;
    LinearLayout mLinearLayout;
    ImageView mSquareImageView;
    ImageView mSquareImageView1;
    ImageView mSquareImageView2;
    TextView mTextView;
    TextView mTextView1;
    TextView mTextView2;

    LinearLayout home_item_awards;

    TextView title;

    private SelectableRoundedImageView mIvAvater;//头像
    private SelectableRoundedImageView mIvAvater1;//头像
    private SelectableRoundedImageView mIvAvater2;//头像

    private SelectableRoundedImageView mIvAvaterlevel;//头像等级
    private SelectableRoundedImageView mIvAvaterlevel1;//头像等级
    private SelectableRoundedImageView mIvAvaterlevel2;//头像等级

    RelativeLayout rlTItle;

    private ViewGroup container;

    /**
     * Lazily creates the shared instance. The HomeWorkFragment argument is stored only when a new
     * instance is made, so later calls that pass a different parent keep the first one until
     * onDestroyView clears the instance.
     */
    public static HomeWorkRecommendFragment getInstance(HomeWorkFragment feedFragemnt) {
        if (feedRecommendFragment == null) {
            feedRecommendFragment = new HomeWorkRecommendFragment();
            feedRecommendFragment.mHomeWorkFragment = feedFragemnt;
        }
        return feedRecommendFragment;
    }

    /**
     * Parent fragment passed to each HomeWorkAdapter built here.
     */
    private HomeWorkFragment mHomeWorkFragment;
    private MPLaHeiReceiver laHeiReceiver;

    /**
     * Listens on the local broadcast manager for the block action; each broadcast with a non-empty
     * uid removes every loaded item written by that uid and redraws the list.
     */
    private void registerLaHei() {
        // Registration happens at most once at a time: unRegisterLaHei clears localBroadcastManager.
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext());
            laHeiReceiver = new MPLaHeiReceiver(new MPLaHeiListener() {
                @Override
                public void userBlockOrUnBlock(String uid, Boolean block) {
                    if (Tools.NotNull(uid)) {
                        // Removing inside the loop shifts later items down by one, so i is stepped
                        // back to check the item that moved into slot i. With matches at indexes 2
                        // and 3, the removal at 2 moves the old index 3 into slot 2, and the next
                        // pass checks it. The isBlockUser flag is set only on items that are then
                        // removed.
                        for (int i = 0; i < worksAll.size(); i++) {
                            if (Tools.NotNull(worksAll.get(i).works) && Tools.NotNull(worksAll.get(i).works.uid) && worksAll.get(i).works.uid.equals(uid)) {
                                worksAll.get(i).works.isBlockUser = block;
                                worksAll.remove(i);
                                i--;
                            }
                        }
                        if (mHomeListAdapter != null) {
                            mHomeListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // Only broadcasts sent with this exact action string reach the receiver.
            IntentFilter laheiFilter = new IntentFilter("me.mepai.me.user.block.intent.action.receiver");
            localBroadcastManager.registerReceiver(laHeiReceiver, laheiFilter);
        }
    }

    /**
     * Unregisters only when both the manager and the receiver exist, then clears the manager so a
     * later registerLaHei (after the view is rebuilt) registers again.
     */
    private void unRegisterLaHei() {
        if (localBroadcastManager != null && laHeiReceiver != null) {
            localBroadcastManager.unregisterReceiver(laHeiReceiver);
            localBroadcastManager = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xlistview;
    }

    /**
     * Offline, a reload screen is returned in place of the list layout; tapping it detaches and
     * reattaches this fragment, which runs onCreateView again and rechecks the network. The
     * login-success callback is registered only on the online path and triggers a full refresh.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!Tools.isNetworkConnected(getContext())) {
            View no_network_view = LayoutInflater.from(getContext()).inflate(R.layout.layout_network_anomaly, container, false);
            LinearLayout linearLayout = no_network_view.findViewById(R.id.linear_layout_reload);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFragmentManager().beginTransaction().detach(HomeWorkRecommendFragment.this).attach(HomeWorkRecommendFragment.this).commit();
                }
            });
            return no_network_view;
        }
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                onRefresh();
            }
        });
        return LayoutInflater.from(getContext()).inflate(getLayoutResId(), container, false);
    }


    /**
     * registerLaHei runs even offline, but the list, header and first request are set up only when
     * a network is present. Load-more starts disabled and is turned on by onSucceed once a full
     * page arrives.
     */
    @Override
    public void initFragmentView(View mInflate) {
        registerLaHei();
        if (Tools.isNetworkConnected(getContext())) {
            listView = (XListView) mInflate.findViewById(R.id.xlv_lay_list_view_content);
            //初始化刷新
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(false);
            listView.setXListViewListener(this);

            // Plays only in the idle state on Wi-Fi; during a fling, a touch scroll, or idle
            // without Wi-Fi, the same scan runs with the pause tag.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    //判断非滑动状态
                    if (scrollState == SCROLL_STATE_IDLE) {
                        //判断wifi状态下自动播放视频
                        if (Tools.isWifiNetworkConnected(getContext())) {
                            autoPlayVideo(view, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
                            return;
                        }
                    }

                    autoPlayVideo(view, VideoTagEnum.TAG_PAUSE_VIDEO);
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Stores the first visible position plus the visible count, for example 5 + 4
                    // = 9, which autoPlayVideo uses as its loop bound.
                    visibleCount = firstVisibleItem + visibleItemCount;

                }
            });


            // The header and adapter must exist before initHomeData, because its reply writes
            // straight into the header views and the adapter.
            initEvents();

            initHomeData();
        }

    }

    /**
     * Rebuilds the header from one refresh payload: the banner carousel and its listeners, then
     * the ranking slots, then the ranking click handler. Old loop items are cleared first, so a
     * payload with no banners leaves the carousel without items, not showing the previous ones.
     */
    private void info(HomeWorkRecommendBean homeData) {
        List<HomeBean.BannerBean> banner = homeData.banner;

        if (mAdLoopView.getLoopData() != null) {
            mAdLoopView.getLoopData().a.clear();
        }

        if (Tools.NotNull(banner)) {

            // Fetches the first banner as a bitmap only to size the carousel to the image's aspect
            // ratio at full screen width: height = screenWidth / imageWidth * imageHeight. With a
            // 1080 px screen and a 720x360 image, the ratio is 1.5 and the height is 540.
            GlideApp.with(getContext()).asBitmap().load(banner.get(0).getImageUrlStr() + "!720w.jpg").into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    ViewGroup.LayoutParams params = mAdLoopView.getLayoutParams();
                    double radio = ((double) Tools.getWidthPixels(getContext()) / width);
                    params.height = (int) (radio * height);
                    mAdLoopView.setLayoutParams(params);

                }
            });

            //顶部滚动的广告条
            LoopData loopData = new LoopData();
            //显示的图片
            List<LoopData.ItemData> loopList = new ArrayList<>();

            if (Tools.NotNull(banner)) {
                for (HomeBean.BannerBean homeBean : banner) {
                    // Each banner becomes one ItemData built from its id, the suffixed image URL,
                    // its url, an empty string and its type, with the numbers turned into strings.
                    LoopData.ItemData itemData = new LoopData.ItemData(homeBean.id + "", homeBean.getImageUrlStr() + "!720w.jpg", homeBean.url, "", homeBean.type + "");
                    loopList.add(itemData);
                }
            }

            loopData.a = loopList;
            // The carousel gets new data and is started only when at least one item was built.
            if (Tools.NotNull(loopList)) {
                mAdLoopView.b(loopData);
                mAdLoopView.a();
            }
        }
        // Both listeners are set on every info call, even without banners, and each replaces the
        // previous one.
        mAdLoopView.setOnLoopListener(new b_2.b_3() {
            @Override
            public void onLoopSelected(int position) {
                // Each selection adds one show count for that banner. Long.valueOf and
                // Integer.valueOf throw NumberFormatException when those fields are not numeric.
                LoopData.ItemData itemData = mAdLoopView.getLoopData().a.get(position);
                BannerStatistics.saveOrUpdateBannerStatisticsWithShowCount(Long.valueOf(itemData.a), Integer.valueOf(itemData.e), itemData.c, 1);
            }

            @Override
            public void onLoopToStart(int centerDataPosition) {

            }

            @Override
            public void onLoopToEnd(int centerDataPosition) {

            }
        });

        // A tap records one click count and an analytics event, then dispatches on the numeric
        // value of itemData.e. Most branches return without navigating when itemData.c is empty.
        mAdLoopView.setOnClickListener(new a_2.b_2() {
            @Override
            public void onItemClick(PagerAdapter adapter, View view, int position, int itemPosition) {
                mAdLoopView.d();
                MobclickAgent.onEvent(getContext(), "Homebanner");
                LoopData.ItemData itemData = mAdLoopView.getLoopData().a.get(position);
                BannerStatistics.saveOrUpdateBannerStatisticsWithClickCount(Long.valueOf(itemData.a), Integer.valueOf(itemData.e), itemData.c, 1);
                Bundle bundle = new Bundle();
                switch (Integer.valueOf(itemData.e)) {
                    case 1:
                        startActivity(new Intent(getContext(), ClassCouponCodeActivity.class));
                        break;
                    case 2:
                        //外链
                        if (Tools.isEmpty(itemData.c)) {
                            return;
                        }

                        // Links containing this host open in the in-app WebActivity; any other URI
                        // goes to the system through ACTION_VIEW.
                        if (itemData.c.contains("m.photoshare.example")) {
                            WebActivity.startWebActivity(getContext(), "", itemData.c, false);
                        } else {
                            Uri uri = Uri.parse(itemData.c);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        //用户中心
                        if (Tools.isEmpty(itemData.c)) {
                            return;
                        }
                        Intent inttent2 = new Intent(getContext(), SomeoneSpaceNewActivity.class);
                        inttent2.putExtra("uid", itemData.c);
                        getContext().startActivity(inttent2);
                        break;
                    case 4:
                        //作品
                        if (Tools.isEmpty(itemData.c)) {
                            return;
                        }
                        bundle.putString("eventId", itemData.c);
                        Intent intent = new Intent(getContext(), OpusDetailsActivity.class);
                        intent.putExtra("data", bundle);
                        getContext().startActivity(intent);
                        break;
                    case 5:
                        //答案
                        if (Tools.isEmpty(itemData.c)) {
                            return;
                        }
                        bundle.putString("answer_id", itemData.c);
                        Intent intent2 = new Intent(getContext(), AnswerDetailActivity.class);
                        intent2.putExtra("data", bundle);
                        getContext().startActivity(intent2);
                        break;
                    case 6:
                        //帖子
                        if (Tools.isEmpty(itemData.c)) {
                            return;
                        }
                        ForumDetailActivity.startForumActivity(getContext(), itemData.c);
                        break;
                    case 7:
                        break;
                    // Types 8, 9 and 10 share one branch that opens the ranking screen on tab type
                    // - 8, so type 9 opens index 1.
                    case 8:
                    case 9:
                    case 10:
                        //排行榜
                        bundle.putInt("index", Integer.valueOf(itemData.e) - 8);
                        Intent intent3 = new Intent(getContext(), RankingActivity.class);
                        intent3.putExtra("data", bundle);
                        getContext().startActivity(intent3);
                        break;
                    case 11:
                        //标签
                        if (Tools.isEmpty(itemData.c)) {
                            return;
                        }
                        // Needs at least two comma-separated parts: the first is sent as TAGID and
                        // the second as labelName, so "12,Travel" opens tag 12 labelled Travel. A
                        // value without a comma opens nothing.
                        String[] split = itemData.c.split(",");
                        if (split.length > 1) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("TAGID", split[0]);
                            bundle1.putString("labelName", split[1]);
                            Intent intent4 = new Intent(getContext(), SuperTagActivity.class);
                            intent4.putExtra("data", bundle1);
                            getContext().startActivity(intent4);
                        }
                        break;
                    case 12:
                        if (Tools.isEmpty(itemData.c)) {
                            return;
                        }
                        bundle.putString("eventId", itemData.c);
                        Intent intent5 = new Intent(getContext(), EventDetailsNewActivity.class);
                        intent5.putExtra("data", bundle);
                        getContext().startActivity(intent5);
                        break;
                    case 13: // 课程阅读
                        // Unlike the cases above, there is no empty check here; prefixing with ""
                        // turns a null value into the text "null".
                        Intent intent6 = new Intent(getContext(), ReadingDetailActivity.class);
                        intent6.putExtra("ID", "" + itemData.c);
                        getContext().startActivity(intent6);
                        break;
                    case 14: // 课程详情
                        ClassDetailActivity.startClassDetail(getContext(), "" + itemData.c);
                        break;
                    // Any type outside 1 to 14 shows the generic dialog; type 7 does nothing.
                    default:
                        DialogUtils.defultTypeDialog(getContext());
                        break;
                }
            }
        });

        //排行信息
        HomeWorkRecommendBean.RankBeans rank = homeData.rank;
        // The number of rank items decides how many slots are filled: one item fills the first
        // slot, two fill two slots, three or more fill three and ignore the rest. An empty or null
        // list hides the whole strip.
        if (Tools.NotNull(rank.items)) {

            List<RankBean> rankBeans = rank.items;
            if (rankBeans.size() == 1) {
                home_item_awards.setVisibility(View.VISIBLE);

                mTextView.setText(rankBeans.get(0).getNickname() + "");//用户名

                // An empty cover shows the placeholder image without making a network request.
                if (TextUtils.isEmpty(rankBeans.get(0).cover)) {
                    mSquareImageView.setImageResource(R.mipmap.tag_zhanwei);
                } else {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(0).cover + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(mSquareImageView);//主图
                }

                // The avatar and the badge are updated only when the user has an avatar. is_ident
                // above 0 shows the badge, and ident_type 1, 2 or 3 picks its icon; any other type
                // keeps the image the badge already had.
                if (Tools.NotNull(rankBeans.get(0).user.avatar)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(0).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mIvAvater);
                    if (rankBeans.get(0).user.is_ident > 0) {
                        mIvAvaterlevel.setVisibility(View.VISIBLE);
                        if (Tools.NotNull(rankBeans.get(0).user.ident_type)) {
                            if (rankBeans.get(0).user.ident_type == 1) {
                                mIvAvaterlevel.setImageResource(R.mipmap.icon_golden);
                            } else if (rankBeans.get(0).user.ident_type == 2) {
                                mIvAvaterlevel.setImageResource(R.mipmap.icon_blue);
                            } else if (rankBeans.get(0).user.ident_type == 3) {
                                mIvAvaterlevel.setImageResource(R.mipmap.icon_balck);
                            }
                        }
                    } else {
                        mIvAvaterlevel.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (rankBeans.size() == 2) {
                home_item_awards.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(rankBeans.get(0).cover)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(0).cover + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(mSquareImageView);//主图
                } else {
                    mSquareImageView.setImageResource(R.mipmap.tag_zhanwei);
                }
                mTextView.setText(rankBeans.get(0).getNickname() + "");//用户名
                mTextView1.setText(rankBeans.get(1).getNickname() + "");//用户名
                if (!TextUtils.isEmpty(rankBeans.get(1).cover)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(1).cover + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(mSquareImageView1);//主图
                } else {
                    mSquareImageView1.setImageResource(R.mipmap.tag_zhanwei);
                }
                if (Tools.NotNull(rankBeans.get(0).user.avatar)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(0).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mIvAvater);
                    if (rankBeans.get(0).user.is_ident > 0) {
                        mIvAvaterlevel.setVisibility(View.VISIBLE);
                        if (Tools.NotNull(rankBeans.get(0).user.ident_type)) {
                            if (rankBeans.get(0).user.ident_type == 1) {
                                mIvAvaterlevel.setImageResource(R.mipmap.icon_golden);
                            } else if (rankBeans.get(0).user.ident_type == 2) {
                                mIvAvaterlevel.setImageResource(R.mipmap.icon_blue);
                            } else if (rankBeans.get(0).user.ident_type == 3) {
                                mIvAvaterlevel.setImageResource(R.mipmap.icon_balck);
                            }
                        }
                    } else {
                        mIvAvaterlevel.setVisibility(View.INVISIBLE);
                    }

                }


                if (Tools.NotNull(rankBeans.get(1).user.avatar)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(1).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mIvAvater1);
                    if (rankBeans.get(1).user.is_ident > 0) {
                        mIvAvaterlevel1.setVisibility(View.VISIBLE);
                        if (Tools.NotNull(rankBeans.get(1).user.ident_type)) {
                            if (rankBeans.get(1).user.ident_type == 1) {
                                mIvAvaterlevel1.setImageResource(R.mipmap.icon_golden);
                            } else if (rankBeans.get(1).user.ident_type == 2) {
                                mIvAvaterlevel1.setImageResource(R.mipmap.icon_blue);
                            } else if (rankBeans.get(1).user.ident_type == 3) {
                                mIvAvaterlevel1.setImageResource(R.mipmap.icon_balck);
                            }
                        }
                    } else {
                        mIvAvaterlevel1.setVisibility(View.INVISIBLE);
                    }

                }
            } else if (rankBeans.size() > 2) {
                home_item_awards.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(rankBeans.get(0).cover)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(0).cover + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(mSquareImageView);//主图
                } else {
                    mSquareImageView.setImageResource(R.mipmap.tag_zhanwei);
                }
                mTextView.setText(rankBeans.get(0).getNickname() + "");//用户名
                mTextView1.setText(rankBeans.get(1).getNickname() + "");//用户名
                if (!TextUtils.isEmpty(rankBeans.get(1).cover)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(1).cover + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(mSquareImageView1);//主图
                } else {
                    mSquareImageView1.setImageResource(R.mipmap.tag_zhanwei);
                }
                mTextView2.setText(rankBeans.get(2).getNickname() + "");//用户名
                if (TextUtils.isEmpty(rankBeans.get(2).cover)) {
                    mSquareImageView2.setImageResource(R.mipmap.tag_zhanwei);
                } else {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(2).cover + "!344w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(mSquareImageView2);//主图
                }
                if (Tools.NotNull(rankBeans.get(0).user.avatar)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(0).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mIvAvater);
                    if (rankBeans.get(0).user.is_ident > 0) {
                        mIvAvaterlevel.setVisibility(View.VISIBLE);
                        // Only this three-entry branch raises the first badge above its siblings,
                        // so it is drawn over the avatar.
                        mIvAvaterlevel.bringToFront();
                        if (Tools.NotNull(rankBeans.get(0).user.ident_type)) {
                            if (rankBeans.get(0).user.ident_type == 1) {
                                mIvAvaterlevel.setImageResource(R.mipmap.icon_golden);
                            } else if (rankBeans.get(0).user.ident_type == 2) {
                                mIvAvaterlevel.setImageResource(R.mipmap.icon_blue);
                            } else if (rankBeans.get(0).user.ident_type == 3) {
                                mIvAvaterlevel.setImageResource(R.mipmap.icon_balck);
                            }
                        }
                    } else {
                        mIvAvaterlevel.setVisibility(View.INVISIBLE);
                    }
                }

                if (Tools.NotNull(rankBeans.get(1).user.avatar)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(1).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mIvAvater1);
                    if (rankBeans.get(1).user.is_ident > 0) {
                        mIvAvaterlevel1.setVisibility(View.VISIBLE);
                        if (Tools.NotNull(rankBeans.get(1).user.ident_type)) {
                            if (rankBeans.get(1).user.ident_type == 1) {
                                mIvAvaterlevel1.setImageResource(R.mipmap.icon_golden);
                            } else if (rankBeans.get(1).user.ident_type == 2) {
                                mIvAvaterlevel1.setImageResource(R.mipmap.icon_blue);
                            } else if (rankBeans.get(1).user.ident_type == 3) {
                                mIvAvaterlevel1.setImageResource(R.mipmap.icon_balck);
                            }
                        }
                    } else {
                        mIvAvaterlevel1.setVisibility(View.INVISIBLE);
                    }


                }
                if (Tools.NotNull(rankBeans.get(2).user.avatar)) {
                    GlideApp.with(getContext()).load("https://images.photoshare.example" + rankBeans.get(2).user.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(mIvAvater2);

                    if (rankBeans.get(2).user.is_ident > 0) {
                        mIvAvaterlevel2.setVisibility(View.VISIBLE);

                        if (Tools.NotNull(rankBeans.get(2).user.ident_type)) {
                            if (rankBeans.get(2).user.ident_type == 1) {
                                mIvAvaterlevel2.setImageResource(R.mipmap.icon_golden);
                            } else if (rankBeans.get(2).user.ident_type == 2) {
                                mIvAvaterlevel2.setImageResource(R.mipmap.icon_blue);
                            } else if (rankBeans.get(2).user.ident_type == 3) {
                                mIvAvaterlevel2.setImageResource(R.mipmap.icon_balck);
                            }
                        }
                    } else {
                        mIvAvaterlevel2.setVisibility(View.INVISIBLE);
                    }

                }
            } else {
                home_item_awards.setVisibility(View.GONE);
            }
        } else {
            home_item_awards.setVisibility(View.GONE);
        }
        //萌趴排行信息的监听
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "HomeRank");
                //跳转排行页面
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                Intent intent = new Intent(getContext(), RankingActivity.class);
                intent.putExtra("data", bundle);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Non-null exactly while the block receiver is registered; registerLaHei and unRegisterLaHei
     * both test it.
     */
    private LocalBroadcastManager localBroadcastManager;

    private void loadManisAds() {

    }

    private void initLocalHomeData() throws Exception {
        String mepai_home_data = SharedSaveUtils.getInstance(getContext()).getString(TAG, "");
        Tools.isEmpty(mepai_home_data);
    }

    /**
     * 加载推荐页面的数据
     */
    private void loadHomeRecommendData() {

        ClientRes mClientRes = new ClientRes();
        mClientRes.per_num = "" + pageSize;
        mClientRes.page = "" + pageCount;
        PostServer.getInstance(getActivity()).netGet(15004, mClientRes, "/v7/feeds/recommend", this);

    }

    /**
     * Resets paging and clears the rows, then reloads through initHomeData, which repeats that
     * reset and also refreshes the header.
     */
    @Override
    public void onRefresh() {
        pageCount = 1;
        worksAll.clear();
        initHomeData();
    }


    /**
     * The page fetched is whatever pageCount the last full reply left behind.
     */
    @Override
    public void onLoadMore() {
        loadHomeRecommendData();
    }


    /**
     * 从第一页重新获取数据
     */
    public void getData() {
        // Returns without a request when the fragment has no context, for example after it has
        // been detached.
        if (getContext() == null || getContext().getApplicationContext() == null)
            return;
        pageCount = 1;
        initData();
    }


    /**
     * 首页拉取最新作品的数据
     */
    public void initData() {
        ClientRes mClientRes = new ClientRes();
        mClientRes.per_num = "" + pageSize;
        mClientRes.t = "recommend";
        if (Tools.NotNull(data) && pageCount != 1) {
            mClientRes.nextId = data.get(data.size() - 1).index;
        }
        PostServer.getInstance(getActivity()).netGet(105002, mClientRes, "/v1/works/new", this);

    }

    /**
     * Puts event at position in data, or starts data with just this event when data is empty, then
     * redraws the adapter, creating it first if none exists. A position outside data's range
     * throws from data.remove.
     */
    public void reloadCurrentSelectedItem(Event event, int position) {
        if (!Tools.NotNull(data)) {
            data = new ArrayList<>();
            data.add(event);
            if (mHomeListAdapter == null) {
                mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
                listView.setAdapter(mHomeListAdapter);
                mHomeListAdapter.lv = listView;
            }
            mHomeListAdapter.notifyDataSetChanged();
        } else {
            data.remove(position);
            data.add(position, event);
            if (mHomeListAdapter == null) {
                mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
                listView.setAdapter(mHomeListAdapter);
            }
            mHomeListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Does nothing before the list exists, for example on the offline path.
     */
    public void scrollToTop() {
        //判断是否为空
        if (listView != null) {
            ((ListView) listView).smoothScrollToPositionFromTop(0, 0);
        }
    }

    /**
     * 更新评论的数量
     *
     * @param event
     */
    public void updateCommentCount(Event event) {
        // Replaces the works object of every row whose works.id equals event.id and skips rows
        // with an empty id. Any exception, such as a row with null works, ends the loop at that
        // row and leaves later rows unchanged, but the adapter is still notified.
        if (Tools.NotNull(worksAll)) {
            try {
                for (int i = 0; i < worksAll.size(); i++) {
                    if (Tools.isEmpty(worksAll.get(i).works.id)) {
                        continue;
                    }
                    if (worksAll.get(i).works.id.equals(event.id)) {
                        worksAll.get(i).works = event;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Tools.NotNull(mHomeListAdapter)) {
                mHomeListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the block receiver and drops the shared instance, so a new fragment and a
        // new receiver are created the next time.
        super.onDestroyView();
        unRegisterLaHei();
        feedRecommendFragment = null;

    }

    private void initEvents() {
        // The header must be added before setAdapter, because plain ListView requires headers to
        // be added before an adapter is set on older platform versions. The ranking strip starts
        // hidden until info finds rank items.
        View decorView = View.inflate(getContext(), R.layout.fragment_homr_recomend_header, null);
        listView.addHeaderView(decorView);
        mAdLoopView = decorView.findViewById(R.id.home_frag_rotate_vp);
        mLinearLayout = decorView.findViewById(R.id.awards_item_ll);
        home_item_awards = decorView.findViewById(R.id.home_item_awards);
        rlTItle = decorView.findViewById(R.id.recycler_item_title_rl);//右边的更多排行视图
        title = decorView.findViewById(R.id.recycler_item_title_tv);//萌趴排行的textview的标题
        //活动或作品文本布局
        container = decorView.findViewById(R.id.container);

        //个人作品图片第一个
        mSquareImageView = decorView.findViewById(R.id.iv_home_recommed_host);
        mIvAvater = decorView.findViewById(R.id.space_img);
        mIvAvaterlevel = decorView.findViewById(R.id.hc_work_avatar_level_img);

        mTextView = decorView.findViewById(R.id.awards_item_nickname);
        mSquareImageView1 = decorView.findViewById(R.id.iv_home_recommed_host1);
        mTextView1 = decorView.findViewById(R.id.awards_item_nickname1);
        mIvAvater1 = decorView.findViewById(R.id.space_img1);
        mIvAvaterlevel1 = decorView.findViewById(R.id.hc_work_avatar_level_img1);
        mSquareImageView2 = decorView.findViewById(R.id.iv_home_recommed_host2);
        mTextView2 = decorView.findViewById(R.id.awards_item_nickname2);
        mIvAvater2 = decorView.findViewById(R.id.space_img2);
        mIvAvaterlevel2 = decorView.findViewById(R.id.hc_work_avatar_level_img2);

        home_item_awards.setVisibility(View.GONE);

        // The adapter is built over worksAll here, so later replies in onSucceed usually only need
        // to notify it.
        mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
        listView.setAdapter(mHomeListAdapter);

        //萌趴榜点击
        home_item_awards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RankingActivity.class);
            }
        });
        mIvAvater.bringToFront();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdLoopView is still null when the view was built offline, hence the null check before
        // the carousel is touched.
        if (mAdLoopView != null && !mAdLoopView.l()) {
            mAdLoopView.a();
        }
    }


    /**
     * 当前的可见item条数
     */
    private int visibleCount = 0;

    /**
     * 自动播放视频
     *
     * @param view
     * @param vte
     */
    private void autoPlayVideo(AbsListView view, VideoTagEnum vte) {
        // Scans child rows from index 0 and acts only on the first one that holds a visible
        // player. If that player's local visible rect runs from 0 to its full height, it gets vte;
        // otherwise it is paused. Either way the method returns, so at most one player changes per
        // call.
        int child = visibleCount;
         for (int i = 0; i < child; i++) {
            if (view == null || view.getChildAt(i) == null || view.getChildAt(i).findViewById(R.id.jz_video) == null) {
                continue;
            }

            JzvdStd player = view.getChildAt(i).findViewById(R.id.jz_video);
            if (player.getVisibility() != View.VISIBLE) {
                continue;
            }

            Rect rect = new Rect();
            player.getLocalVisibleRect(rect);
            int videoheight = player.getHeight();

            // With a 400 px player, a visible rect of 0 to 400 counts as fully shown, while 0 to
            // 250 means it is partly clipped and gets paused.
            if (rect.top == 0 && rect.bottom == videoheight) { // 条目可以完全展示在当前窗口
                handleVideo(vte, player);
                return;
            } else {
                handleVideo(VideoTagEnum.TAG_PAUSE_VIDEO, player);
                return;
            }
        }
    }

    /**
     * 处理视频,区分是需要播放还是暂停
     *
     * @param vte
     * @param player
     */
    private void handleVideo(VideoTagEnum vte, JzvdStd player) {
        // Changes state by clicking the player's own start button, so the change takes the same
        // path as a user tap. The click happens only when the current state differs from the
        // wanted one, which keeps a second call from undoing the first.
        switch (vte) {
            case TAG_AUTO_PLAY_VIDEO:
                // 3: 播放中
                if (player.currentState != 3) {
                    player.startButton.performClick();
                }
                break;
            case TAG_PAUSE_VIDEO:
                if (player.currentState == 3) {
                    player.startButton.performClick();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player when the fragment leaves the foreground, not just the
        // one autoPlayVideo last started.
        Jzvd.releaseAllVideos();
    }

    private enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO,
        TAG_PAUSE_VIDEO
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart(int what) {
        super.onStart(what);
    }

    /**
     * Dispatches on the request id. The whole body is inside one try, so a parse failure or a null
     * field prints a stack trace and leaves the list as it was.
     */
    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        try {
            switch (what) {
                case 15004:
                    listView.stopLoadMore();
                    // The reply is parsed once untyped to read the code, and parsed again as the
                    // typed bean only when the code equals the expected value; any other code
                    // shows the server message in a toast.
                    ClientReq mClientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (mClientReq.code.equals("100001")) {
                        //获取数据
                        ClientReq<HomeWorkRecommendBean> clientReq = (ClientReq<HomeWorkRecommendBean>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<HomeWorkRecommendBean>>() {
                        }.getType());
                        if (Tools.NotNull(clientReq.data)) {
                            // The page rule: fewer than pageSize items disables load-more; a full
                            // page advances pageCount and keeps load-more on. For example, 20
                            // items move pageCount from 2 to 3, while 7 items end paging.
                            if (clientReq.data.items.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                                is_show_feed = false;
                            } else {
                                pageCount++;
                                listView.setPullLoadEnable(true);
                            }
                            //添加数据
                            worksAll.addAll(clientReq.data.items);
                            //过滤拉黑的数据
                            filterLaHei();
                            if (mHomeListAdapter == null) {
                                mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
                                listView.setAdapter(mHomeListAdapter);
                            } else {
                                mHomeListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            listView.setPullLoadEnable(false);
                            is_show_feed = false;
                        }

                    } else {
                        ToastUtil.showToast(getContext(), mClientReq.message);
                    }
                    break;
                // Refresh reply: both indicators stop first, then the raw JSON is cached under
                // TAG, the header is rebuilt through info, and the items follow the same page rule
                // as load-more.
                case 15003:
                    //停止刷新
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    //获取数据
                    ClientReq<HomeWorkRecommendBean> refreshReq = (ClientReq<HomeWorkRecommendBean>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<HomeWorkRecommendBean>>() {
                    }.getType());
                    if (refreshReq.code.equals("100001")) {
                        if (Tools.NotNull(refreshReq.data)) {
                            mHomeData = refreshReq.data;
                            SharedSaveUtils.getInstance(getActivity()).setString(TAG, response.get().toString());
                            //获取了数据
                            info(mHomeData);

                            if (Tools.NotNull(mHomeData.items)) {
                                if (mHomeData.items.size() < pageSize) {
                                    listView.setPullLoadEnable(false);
                                } else {
                                    pageCount++;
                                    listView.setPullLoadEnable(true);
                                }
                                //添加数据
                                worksAll.addAll(mHomeData.items);
                                //过滤拉黑的数据
                                filterLaHei();
                                if (mHomeListAdapter == null) {
                                    mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
                                    listView.setAdapter(mHomeListAdapter);
                                } else {
                                    mHomeListAdapter.notifyDataSetChanged();
                                }
                                // Checked after the page rule. pageCount 2 means a full first page
                                // arrived, and pageCount 1 with at least three rows left after
                                // filtering means a short first page of usable size. So 20 items
                                // call it, 5 items with 4 kept call it, and 2 items do not.
                                if (pageCount == 2 || (pageCount == 1 && Tools.NotNull(worksAll) && worksAll.size() >= 3)){
                                    loadManisAds();
                                }
                            } else {
                                listView.setPullLoadEnable(false);
                            }
                        } else {
                            initLocalHomeData();
                        }
                    } else {
                        initLocalHomeData();

                    }
                    break;
                default:

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 过滤拉黑的数据
     */
    private void filterLaHei() {
        for (int i = 0; i < worksAll.size(); i++) {
            if (Tools.NotNull(worksAll.get(i).works) && Tools.NotNull(worksAll.get(i).works.uid)) {
                if (SharedSaveUtils.getInstance(getContext()).isLocalBlockUser(worksAll.get(i).works.uid)) {
                    worksAll.remove(worksAll.get(i));
                    i--;
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // listView is null when the view was built offline. After a failed refresh, the rows stay
        // empty because initHomeData cleared them before sending.
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void onFinish(int what) {
        super.onFinish(what);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each request sends the time saved by the previous call as refresh_time, or the current time
     * if none was saved, and then saves the current time. A call at T1 sends T1 on the very first
     * run; the next call at T2 sends T1 and saves T2.
     */
    public void initHomeData() {
        MobclickAgent.onEvent(getContext(), "recommend_refresh_count");
        String refresh_time = "";
        refresh_time = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        String cache_time = SharedSaveUtils.getInstance(getContext()).getString("home_recommend_feed_refresh_time", refresh_time);
        ClientRes mClientRes = new ClientRes();
        pageCount = 1;
        // Rows are cleared and the adapter is notified before the request, so old items disappear
        // at once rather than when the reply arrives.
        worksAll.clear();
        if (mHomeListAdapter != null) {
            mHomeListAdapter.notifyDataSetChanged();
        }

        mClientRes.refresh_time = cache_time;

        PostServer.getInstance(getActivity()).netGet(15003, mClientRes, "/v8/feeds", this);
        SharedSaveUtils.getInstance(getContext()).setString("home_recommend_feed_refresh_time", refresh_time);

    }
}
