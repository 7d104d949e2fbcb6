/*
 * Shows the subscribed-works feed: a header holding a horizontal list of subscribed tags and a
 * no-data panel, above a pull-to-refresh list of works. Opening the view or refreshing sends
 * request 15002 to "/v7/feeds/sub" for the tags and the first page of works, and load-more sends
 * request 15003 to "/v7/feeds/sub/lists" for the next page. Both replies come back through
 * onSucceed, which dispatches on the request code and appends to worksAll and mTagsBeanXList, the
 * lists given to the two adapters. pageCount is shared between the two replies and reset by
 * onRefresh. One instance is kept in a static field until its view is destroyed.
 */
package me.www.mepai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.adapter.HomeWorkAdapter;
import me.www.mepai.adapter.HomeWorlSubscribeHeaderAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.HomeBean;
import me.www.mepai.entity.HomeWorkRecommendBean;
import me.www.mepai.entity.HomeWorkSubBean;
import me.www.mepai.entity.MeFanBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

@SuppressLint("ValidFragment")
public class HomeWorkSubscribeFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * Also the key under which the raw 15002 reply is cached in SharedSaveUtils and read back by
     * initLocalHomeData.
     */
    private String TAG = "HomeRecommendFragment";
    /**
     * Set by getInstance and cleared in onDestroyView, so the next getInstance call after the view
     * is destroyed builds a new fragment.
     */
    public static HomeWorkSubscribeFragment feedRecommendFragment;
    private XListView listView;
    private List<MeFanBean.ItemsBean> meFanBeans = new ArrayList<>();

    private HomeWorkFragment mHomeWorkFragment;
    private String type = "";

    /**
     * Works shown in the list, built up by the 15002 and 15003 replies and emptied by onRefresh;
     * the adapter is notified after each change.
     */
    private List<HomeWorkRecommendBean.ItemsBeanX> worksAll = new ArrayList<>();

    private HomeWorkAdapter mHomeListAdapter;

    private List<Event> data;
    private String notifyContent;
    private int itemPosition;

    /**
     * Items asked for per load-more request, and the threshold for a full page: a reply with fewer
     * items turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Page number sent by the next load-more call, raised only when a full page arrives; e.g. a
     * first reply of 10 items makes it 2, and a later reply of 7 leaves it at 2 and disables
     * load-more.
     */
    private int pageCount = 1;
    private boolean isMefan = false;
    private boolean is_show_feed = true;

    private RecyclerView mRcHomeSubscribe;
    private HomeWorlSubscribeHeaderAdapter mHomeWorlSubscribeHeaderAdapter;
    private HomeWorkSubBean mHomeData;
    private List<HomeWorkSubBean.TagsBeanX> mTagsBeanXList = new ArrayList<>();
    private RelativeLayout mRlNodata;

    /**
     * Returns the existing instance if there is one, so mainFragment is stored only when a new
     * fragment is created and is ignored on later calls.
     */
    public static HomeWorkSubscribeFragment getInstance(HomeWorkFragment mainFragment) {
        if (feedRecommendFragment == null) {
            feedRecommendFragment = new HomeWorkSubscribeFragment();
            feedRecommendFragment.mHomeWorkFragment = mainFragment;
        }
        return feedRecommendFragment;
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xlistview;
    }

    @Override
    public void initFragmentView(View view) {
        listView = (XListView) view.findViewById(R.id.xlv_lay_list_view_content);
        //设置可下拉刷新
        listView.setPullRefreshEnable(true);
        //不上拉加载更多
        listView.setPullLoadEnable(false);
        // initEvents must run first, because the reply to initHomeData uses the header views and
        // the adapter that it creates.
        initEvents();
        initHomeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (feedRecommendFragment != null) {
            feedRecommendFragment = null;
        }
    }

    private void initEvents() {
        listView.setXListViewListener(this);
        // The header is added to the list before setAdapter is called, and it holds both the tag
        // RecyclerView and the no-data panel used by the 15002 handler.
        View mHeaderView = View.inflate(getContext(), R.layout.fragment_homr_subscribe_header, null);
        listView.addHeaderView(mHeaderView);
        mRcHomeSubscribe = (RecyclerView) mHeaderView.findViewById(R.id.rc_home_subscribe);
        mRlNodata = (RelativeLayout) mHeaderView.findViewById(R.id.rl_no_data);

        //订阅标签列表
        mRcHomeSubscribe.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Created here so the null checks in onSucceed normally take the notifyDataSetChanged
        // branch.
        mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
        listView.setAdapter(mHomeListAdapter);
    }

    /**
     * Fallback for a failed or empty 15002 reply: returns quietly when nothing is cached, and
     * shows a toast when the cached text does not parse into a HomeBean. Exceptions go up to the
     * catch in onSucceed.
     */
    private void initLocalHomeData() throws Exception {
        String value = SharedSaveUtils.getInstance(getContext()).getString(TAG, "");
        if (Tools.isEmpty(value)) {
            return;
        }
        HomeBean homeBean = GsonHelp.getJsonData(value, HomeBean.class);
        if (!Tools.NotNull(homeBean)){
            ToastUtil.showToast(getContext(),"获取首页数据失败，请下拉刷新");
        }
    }

    /**
     * 加载首页推荐
     */
    private void loadHomeRecommendData() {
        // Paging values are sent as strings; page is the current pageCount.
        ClientRes mClientRes = new ClientRes();
        mClientRes.per_num = pageSize + "";
        mClientRes.page = pageCount + "";
        PostServer.getInstance(getActivity()).netGet(15003, mClientRes,"/v7/feeds/sub/lists", this);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        try {
            // Each case first parses the reply into an untyped ClientReq to check the code, and
            // parses it again with the typed data only when the code is "100001".
            switch (what) {
                case 15002: {
                    // Both indicators are stopped, because this request can be started by a
                    // refresh or by initFragmentView.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    ClientReq clientReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        ClientReq<HomeWorkSubBean> homeBean = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<HomeWorkSubBean>>() {
                        }.getType());
                        if (Tools.NotNull(homeBean.data)) {
                            mHomeData = homeBean.data;
                            // The raw reply text is cached only when it carried data, so
                            // initLocalHomeData reads the last good reply.
                            SharedSaveUtils.getInstance(getActivity()).setString(TAG, response.get().toString());

                            if (Tools.NotNull(mHomeData.tags)) {
                                // Tags are appended, so without the clear in onRefresh a second
                                // 15002 reply would duplicate them.
                                mTagsBeanXList.addAll(mHomeData.tags);
                                if (mHomeWorlSubscribeHeaderAdapter == null) {
                                    mHomeWorlSubscribeHeaderAdapter = new HomeWorlSubscribeHeaderAdapter(getContext(), mTagsBeanXList);
                                    mRcHomeSubscribe.setAdapter(mHomeWorlSubscribeHeaderAdapter);
                                } else {
                                    mHomeWorlSubscribeHeaderAdapter.notifyDataSetChanged();
                                }
                            }

                            if (Tools.NotNull(mHomeData.items)) {

                                // Fewer than pageSize items means the last page, so load-more is
                                // turned off and pageCount stays unchanged.
                                if (mHomeData.items.size() < pageSize) {
                                    //不足10条，下拉显示文案要改变
                                    listView.setPullLoadEnable(false);
                                } else {
                                    pageCount++;
                                    listView.setPullLoadEnable(true);
                                }
                                worksAll.addAll(mHomeData.items);

                                if (mHomeListAdapter == null) {
                                    mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
                                    listView.setAdapter(mHomeListAdapter);
                                } else {
                                    mHomeListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                listView.setPullLoadEnable(false);
                            }
                            // The no-data panel sits in the list header, so it is hidden or shown
                            // here after every successful 15002 reply, based on
                            // Tools.NotNull(worksAll).
                            if (Tools.NotNull(worksAll)) {
                                mRlNodata.setVisibility(View.GONE);
                            }else {
                                mRlNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            initLocalHomeData();
                        }

                    } else {
                        initLocalHomeData();
                    }
                }
                break;
                case 15003: {
                    // Only the load-more indicator is stopped, since only onLoadMore sends this
                    // request.
                    listView.stopLoadMore();
                    ClientReq clientReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        ClientReq<List<HomeWorkRecommendBean.ItemsBeanX>> recommendBean = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<HomeWorkRecommendBean.ItemsBeanX>>>() {
                        }.getType());
                        if (Tools.NotNull(recommendBean.data)) {
                            // Same last-page rule as 15002: e.g. 10 items raise pageCount and keep
                            // load-more on, and 4 items turn it off.
                            if (recommendBean.data.size() < pageSize) {
                                //不足10条，下拉显示文案要改变
                                listView.setPullLoadEnable(false);
                            } else {
                                pageCount++;
                                listView.setPullLoadEnable(true);
                            }
                            worksAll.addAll(recommendBean.data);
                            if (mHomeListAdapter == null) {
                                mHomeListAdapter = new HomeWorkAdapter(worksAll, getContext(), mHomeWorkFragment);
                                listView.setAdapter(mHomeListAdapter);
                            } else {
                                mHomeListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A reply with no data ends paging. is_show_feed is only set here.
                            listView.setPullLoadEnable(false);
                            is_show_feed = false;
                        }
                    } else {
                        // A code other than "100001" shows the server's message and leaves the
                        // list unchanged.
                        ToastUtil.showToast(getContext(), clientReq.message);
                    }
                }
                break;
                default:
                    break;
            }
        } catch (Exception c) {
            // Any failure, such as a reply that does not parse or a null code, is printed and
            // dropped, so the list keeps its current contents.
            c.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and empties both lists, notifying the adapters so old rows vanish before
        // the new reply arrives. It then requests 15002, not the list endpoint.
        pageCount=1;
        worksAll.clear();
        mTagsBeanXList.clear();
        if (mHomeListAdapter != null) {
            mHomeListAdapter.notifyDataSetChanged();
        }
        if (mHomeWorlSubscribeHeaderAdapter != null) {
            mHomeWorlSubscribeHeaderAdapter.notifyDataSetChanged();
        }
        initHomeData();
    }

    public void scrollToTop() {
        if (listView != null) {
            listView.smoothScrollToPositionFromTop(0, 0);
        }
    }

    /**
     * Replaces the works of every item whose works.id equals the event's id; there is no break, so
     * duplicates are all updated. Each item's works and its id must be non-null.
     */
    public void updateCommentCount(Event works) {
        if (Tools.NotNull(worksAll)) {
            for (int i = 0; i < worksAll.size(); i++) {
                if (worksAll.get(i).works.id.equals(works.id)) {
                    HomeWorkRecommendBean.ItemsBeanX items = worksAll.get(i);
                    items.works = works;
                }
            }
            if (Tools.NotNull(mHomeListAdapter)) {
                mHomeListAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onLoadMore() {
        // Requests page pageCount; the 15003 handler appends the results and decides whether to
        // advance.
        loadHomeRecommendData();
    }

    public void initHomeData() {
        ClientRes clientRes = new ClientRes();
        PostServer.getInstance(getActivity()).netGet(15002, clientRes,"/v7/feeds/sub", this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
