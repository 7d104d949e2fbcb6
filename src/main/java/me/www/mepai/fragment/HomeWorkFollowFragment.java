/*
 * Shows a feed of works from followed users, built as a single shared instance through
 * getInstance. initFragmentView registers the block receiver and, when online, puts a header above
 * the list (a horizontal row of followed users and a no-data panel), sets a HomeWorkAdapter over
 * worksAll and requests the first page with id 15001. onSucceed replaces the header users, appends
 * the page's items, moves pageCount forward on a full page, drops blocked users and shows or hides
 * the no-data panel. initRefresh clears worksAll and resets pageCount before fetching again.
 * onDestroyView unregisters the receiver and clears the shared instance, so the next getInstance
 * call builds a new one.
 */
package me.www.mepai.fragment;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.adapter.HomeWorkAdapter;
import me.www.mepai.adapter.HomeWorkFollowHeaderAdapter;
import me.www.mepai.broadcasttest.MPLaHeiReceiver;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.HomeBean;
import me.www.mepai.entity.HomeWorkFollowBean;
import me.www.mepai.entity.HomeWorkRecommendBean;
import me.www.mepai.entity.MeFanBean;
import me.www.mepai.interfaces.MPLaHeiListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

@SuppressLint("ValidFragment")
public class HomeWorkFollowFragment extends BaseFragment implements XListView.IXListViewListener {


    /**
     * Also the key of the cached feed JSON that initLocalHomeData reads from SharedSaveUtils.
     */
    private String TAG = "HomeWorkFollowFragment";
    private XListView listView;
    private HomeWorkAdapter mHomeListAdapter;


    private List<MeFanBean.ItemsBean> meFanBeans = new ArrayList<>();

    /**
     * The only source for the main list adapter; initRefresh, the receiver and filterLaHei all
     * change it in place, and the adapter is then notified.
     */
    private List<HomeWorkRecommendBean.ItemsBeanX> worksAll = new ArrayList<>();
    /**
     * Never reassigned, only cleared and refilled, so the header adapter built in initEvents stays
     * bound to the same list.
     */
    private List<HomeWorkFollowBean.UsersBean> mUsersBeanList = new ArrayList<>();
    private HomeWorkFollowHeaderAdapter mHomeWorkFollowHeaderAdapter;
    RecyclerView mRcHomeFollow;
    /**
     * Part of the header; onSucceed shows it when worksAll is empty after a 15001 reply.
     */
    private RelativeLayout mRlNodata;
    private int pageSize = 10;
    /**
     * One-based number of the next page to request; onSucceed advances it only after a full page.
     */
    private int pageCount = 1;
    private boolean isMefan = false;
    private boolean is_show_feed = true;
    /**
     * Set only by getInstance when it first creates the fragment; stays null for an instance built
     * any other way.
     */
    private HomeWorkFragment mHomeWorkFragment;
    private List<Event> data;
    private MPLaHeiReceiver laHeiReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void onClick(View view) {
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_xlistview;
    }

    @Override
    public void initFragmentView(View view) {

        // The receiver is registered before the network check; worksAll is initialised at its
        // field, so the callback has a list to walk even offline.
        registerLaHei();

        if (!Tools.isNetworkConnected(getContext())) {
            return;
        }
        // Offline, the method has already returned, so listView stays null and no request is sent.
        listView = (XListView) view.findViewById(R.id.xlv_lay_list_view_content);
        initEvents();
        init();


        // The first page is requested as soon as the view is ready.
        initHomeData();

    }

    public void init() {

    }


    private void initEvents() {


        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);


        // The header is inflated without a parent and added to the list, so it scrolls with the
        // works.
        View _view = View.inflate(getContext(), R.layout.fragment_homr_follow_header, null);
        listView.addHeaderView(_view);
        mRcHomeFollow = (RecyclerView) _view.findViewById(R.id.rc_home_follow);
        mRlNodata = (RelativeLayout) _view.findViewById(R.id.rl_no_data);
        mRcHomeFollow.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The header adapter gets mUsersBeanList itself, which onSucceed later clears and refills.
        mHomeWorkFollowHeaderAdapter = new HomeWorkFollowHeaderAdapter(getContext(), this, mUsersBeanList);
        mRcHomeFollow.setAdapter(mHomeWorkFollowHeaderAdapter);

        mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
        mHomeListAdapter.lv = listView;
        listView.setAdapter(mHomeListAdapter);
    }

    /**
     * 读取本地缓存的首页数据
     *
     * @throws Exception
     */
    private void initLocalHomeData() throws Exception {

        // An empty cache string ends the method without a message.
        String localWorkJson = SharedSaveUtils.getInstance(getContext()).getString(TAG, "");
        if (Tools.isEmpty(localWorkJson)) {
            return;
        }

        HomeBean localHomeBeen = (HomeBean) GsonHelp.getJsonData(localWorkJson, HomeBean.class);

        // A cache that does not parse into a HomeBean gives a toast asking for a pull-to-refresh.
        if (!Tools.NotNull((localHomeBeen))) {
            ToastUtil.showToast(getContext(), "获取首页数据失败，请下拉刷新");
            return;
        }
    }


    private void info(HomeBean homeBeen) {
    }

    @Override
    public void onRefresh() {

        initRefresh();
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        initHomeData();
    }


    /**
     * 去首页作品列表（application_code）
     */
    public void initHomeData() {
        ClientRes clientRes = new ClientRes();
        clientRes.page = pageCount + "";
        clientRes.per_num = pageSize + "";
        // The reply is matched by id 15001 in onSucceed.
        PostServer.getInstance(getActivity()).netGet(15001, clientRes, "/v7/feeds/idols", this);
    }


    /**
     * 刷新
     */
    public void initRefresh() {
        // 刷新
        pageCount = 1;
        // The entries are cleared at once, and the adapter is told straight away.
        worksAll.clear();
        if (Tools.NotNull(mHomeListAdapter))
            mHomeListAdapter.notifyDataSetChanged();
        // With pageCount at 1 and worksAll empty, the next reply fills the list from the start.
        initHomeData();//去首页作品列表（application_code）
    }

    /**
     * 获取用户的关注人（application_code）
     */
    private void loadHomeRecommendData() {
        ClientRes clientRes = new ClientRes();
        clientRes.per_num = pageSize + "";
        clientRes.type = "idols";
        clientRes.page = pageCount + "";
        // Sends the same paging values as initHomeData, plus type "idols".
        PostServer.getInstance(getActivity()).netGet(105000, clientRes, "/v7/feeds/idols/lists", this);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        switch (what) {

            case 15001:
                try {

                    new StringBuilder().append("GET_WORKS_IDOLS_WHAT: ").append(response.get());
                    listView.stopRefresh();
                    listView.stopLoadMore();

                    // The first parse only reads the status code; any code other than "100001"
                    // falls through to initLocalHomeData.
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        HomeWorkFollowBean homeWorkFollowBean = ((ClientReq<HomeWorkFollowBean>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<HomeWorkFollowBean>>() {
                        }.getType())).data;
                        // The header users are replaced with every reply, including load-more
                        // pages.
                        mUsersBeanList.clear();
                        if (Tools.NotNull(homeWorkFollowBean.users)) {
                            mUsersBeanList.addAll(homeWorkFollowBean.users);
                        }
                        mHomeWorkFollowHeaderAdapter.notifyDataSetChanged();


                        if (Tools.NotNull(homeWorkFollowBean.items)) {
                            // Example: 10 items on page 1 move pageCount to 2 and enable
                            // load-more; 4 items leave it at 1 and disable load-more.
                            if (homeWorkFollowBean.items.size() < pageSize) {
                                // 数据没有了
                                listView.setPullLoadEnable(false);
                            } else {
                                pageCount++;
                                listView.setPullLoadEnable(true);
                            }
                            // pageCount has already moved by this point, so the clear only happens
                            // after a short first page; after a full first page the list was
                            // emptied by initRefresh or was still empty.
                            if (pageCount == 1)
                                worksAll.clear();
                            worksAll.addAll(homeWorkFollowBean.items);
                            filterLaHei();
                            if (mHomeListAdapter == null) {
                                mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
                                listView.setAdapter(mHomeListAdapter);
                            } else {
                                mHomeListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            listView.setPullLoadEnable(false);

                        }
                        // Checked after filtering, so a page in which every item belongs to a
                        // blocked user still shows the no-data panel.
                        if (Tools.NotNull(worksAll)) {
                            mRlNodata.setVisibility(View.GONE);
                        } else {
                            mRlNodata.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // 获取数据
                        initLocalHomeData();
                    }
                } catch (Exception e) {

                    new StringBuilder().append("onSucceed: ").append(e.toString());
                    e.printStackTrace();
                }
                break;


            // Appends without ever clearing, and advances pageCount by the same full-page rule as
            // 15001.
            case 107003://关注的人信息流
                try {
                    listView.stopLoadMore();

                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        ClientReq resHomeRecommendBean = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<HomeWorkRecommendBean.ItemsBeanX>>>() {
                        }.getType());
                        if (Tools.NotNull((List) resHomeRecommendBean.data)) {
                            int count = pageCount;

                            if (((List) resHomeRecommendBean.data).size() < pageSize) {
                                // 数据没有了
                                listView.setPullLoadEnable(false);
                                // Turned off when a short page arrives here, as well as when the
                                // reply is empty.
                                is_show_feed = false;
                            } else {
                                pageCount++;
                                listView.setPullLoadEnable(true);
                            }
                            worksAll.addAll((List) resHomeRecommendBean.data);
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
                        // Any code other than "100001" shows the server's message.
                        ToastUtil.showToast(getContext(), clientReq.message);
                    }
                } catch (Exception e) {
                    new StringBuilder().append("onSucceed: ").append(e.toString());
                    e.printStackTrace();
                }

                break;
        }
    }


    public void reloadCurrentSelectedItem(Event works, int position) {

    }

    public static HomeWorkFollowFragment feedRecommendFragment;

    /**
     * The first call creates the instance and keeps the given fragment; later calls ignore the
     * argument and return that instance until onDestroyView clears it.
     */
    public static HomeWorkFollowFragment getInstance(HomeWorkFragment homeWorkFragment) {
        if (null == feedRecommendFragment) {
            feedRecommendFragment = new HomeWorkFollowFragment();
            feedRecommendFragment.mHomeWorkFragment = homeWorkFragment;

        }
        return feedRecommendFragment;
    }

    /**
     * 滚动到最顶部
     */
    public void scrollToTop() {
        // listView is null when the view was built offline.
        if (listView != null) {
            listView.smoothScrollToPositionFromTop(0, 0);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterLaHei();
        // Clearing the shared instance makes the next getInstance call build a new fragment.
        feedRecommendFragment = null;
    }



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        if (!Tools.isNetworkConnected(getContext())) {
            View netWorkErrorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_network_anomaly, container, false);
            LinearLayout linearLayout = netWorkErrorView.findViewById(R.id.linear_layout_reload);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Detaching and reattaching runs onCreateView again, which rechecks the
                    // network.
                    getFragmentManager().beginTransaction().detach(HomeWorkFollowFragment.this).attach(HomeWorkFollowFragment.this).commit();
                }
            });
            return netWorkErrorView;
        }
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                onRefresh();
            }
        });
        return LayoutInflater.from(getContext()).inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
    }

    @Override
    public void onStart(int what) {
        super.onStart(what);
    }

    @Override
    public void onFinish(int what) {
        super.onFinish(what);
    }


    /**
     * Replaces the works object of every item whose works id matches, not only the first one, then
     * refreshes the list.
     */
    public void updateCommentCount(Event works) {
        if (!Tools.NotNull(worksAll) || works == null) {
            return;
        }
        for (int i = 0; i < worksAll.size(); i++) {
            if (worksAll.get(i).works.id.equals(works.id)) {
                worksAll.get(i).works = works;
            }
        }
        if (Tools.NotNull(mHomeListAdapter))
            mHomeListAdapter.notifyDataSetChanged();
    }

    private void registerLaHei() {

        // The null check keeps this to one registered receiver at a time.
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext());
            laHeiReceiver = new MPLaHeiReceiver(new MPLaHeiListener() {
                @Override
                public void userBlockOrUnBlock(String uid, Boolean isBlock) {
                    if (Tools.NotNull(uid)) {
                        // Items without works or without a uid are skipped; a matching item is
                        // removed whether isBlock is true or false.
                        for (int i = 0; i < worksAll.size(); i++) {
                            if (Tools.NotNull(worksAll.get(i).works)) {
                                if (Tools.NotNull(worksAll.get(i).works.uid)) {
                                    if (worksAll.get(i).works.uid.equals(uid)) {
                                        worksAll.get(i).works.isBlockUser = isBlock;
                                        worksAll.remove(i);
                                        // Stepping i back keeps the item that slid into the
                                        // removed slot from being skipped.
                                        i--;
                                    }
                                }
                            }
                        }
                        if (Tools.NotNull(mHomeListAdapter))
                            mHomeListAdapter.notifyDataSetChanged();
                    }
                }
            });
            IntentFilter intentFilter = new IntentFilter("me.mepai.me.user.block.intent.action.receiver");
            localBroadcastManager.registerReceiver(laHeiReceiver, intentFilter);
        }
    }

    private void unRegisterLaHei() {
        if (localBroadcastManager != null && laHeiReceiver != null) {
            localBroadcastManager.unregisterReceiver(laHeiReceiver);
            // Nulling the manager lets registerLaHei register a receiver again on the next
            // initFragmentView.
            localBroadcastManager = null;
        }
    }

    /**
     * Checks each item's uid against the local block store and removes matches, stepping the index
     * back after each removal.
     */
    private void filterLaHei() {
        for (int i = 0; i < worksAll.size(); i++) {
            if (Tools.NotNull(worksAll.get(i).works)) {
                if (Tools.NotNull(worksAll.get(i).works.uid)) {

                    if (SharedSaveUtils.getInstance(getContext()).isLocalBlockUser(worksAll.get(i).works.uid)) {
                        worksAll.remove(worksAll.get(i));
                        i--;
                    }
                }
            }
        }
    }

}
