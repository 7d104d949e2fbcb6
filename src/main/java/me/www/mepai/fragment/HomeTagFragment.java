/*
 * Shows one tag's page: it loads the tag's info, builds a list of its members without duplicates,
 * then pages through the tag's works into a two-column staggered grid. Control goes from
 * initTagInfo (request 120003) to onSucceed, which fills the member bar and then calls loadData
 * (request 120006) for page 1. Pull-to-refresh and the login broadcast both reset pageCount to 1
 * and restart from the tag info request, while load-more asks for the next page. worlsAll is the
 * list shared by the works adapter, the block broadcast receiver and filterLaHei, and each change
 * to it is followed by a redraw. itemBean must be set before the view is built.
 */
package me.www.mepai.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ActiveCameramanaActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.adapter.TagParticipantAdapter;
import me.www.mepai.adapter.TagWorksAdapter;
import me.www.mepai.broadcasttest.MPLaHeiReceiver;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.HomeTabItemBean;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.entity.TagInfoPeopleBean;
import me.www.mepai.entity.TagWorkListBean;
import me.www.mepai.interfaces.MPLaHeiListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.SpacesItemDecoration;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

/**
 * @描述: 标签内页
 */
public class HomeTagFragment extends BaseFragment {
    @ViewInject(R.id.tc_tag_active)
    RecyclerView rcTagActive;
    @ViewInject(R.id.rc_tag_works)
    RecyclerView rcTagWorks;
    @ViewInject(R.id.rl_tag_active)
    RelativeLayout rlTagActive;
    @ViewInject(R.id.swip_reading_detail)
    PullToRefreshLayout swipReading;
    @ViewInject(R.id.tv_super_tag_active_num)
    TextView tvActiveNum;
    @ViewInject(R.id.rl_tag_works)
    LinearLayout rlTagWorks;
    @ViewInject(R.id.tv_no_data)
    TextView tvNoData;
    @ViewInject(R.id.rl_no_data)
    RelativeLayout rlNodata;
    @ViewInject(R.id.tag_name_tv)
    TextView tvTagName;
    /**
     * Assigned from outside before the view is built; initFragmentView reads its title and tag id,
     * and initTagInfo dereferences itemBean.tag without a null check on itemBean.
     */
    public HomeTabItemBean itemBean;
    private TagInfoBean tagInfoBean;
    private TagParticipantAdapter actiivePeopleAdapter;
    private TagWorksAdapter tagWorksAdapter;
    /**
     * Works shown in the grid; this same list is handed to TagWorksAdapter, which is told to
     * redraw after each in-place change made here.
     */
    private List<Event> worlsAll = new ArrayList<Event>();
    private String tag_id;
    /**
     * pageCount is the page number the next loadData call will request: it starts at 1, goes up
     * only after a non-empty page arrives, and is reset to 1 on refresh, on login and on each tag
     * info success.
     */
    private int pageSize = 20, pageCount = 1;
    /**
     * Null means no dialog is showing, so showOrHideProgressDialog keeps at most one dialog open.
     */
    private ProgressDialog pDialog;

    private LocalBroadcastManager localBroadcastManager;
    private MPLaHeiReceiver laHeiReceiver;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_tag;
    }

    @Override
    public void initFragmentView(View view) {
        // Injection must run before any @ViewInject field is touched below.
        ViewUtils.inject(this, view);
        // Registration happens only while localBroadcastManager is still null.
        registerLaHei();
        if (Tools.NotNull(itemBean)) {
            tvTagName.setText(itemBean.title);
            if (Tools.NotNull(itemBean.tag)) {
                // String form of the tag id used by loadData, the member click and the adapters;
                // it stays null if itemBean or its tag is missing.
                tag_id = itemBean.tag.id + "";
            }
        }
        //隐藏活跃成员栏
        rlTagActive.setVisibility(View.GONE);
        rcTagActive.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcTagWorks.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The grid does not take part in nested scrolling with its parent.
        rcTagWorks.setNestedScrollingEnabled(false);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(12);
        rcTagWorks.addItemDecoration(spacesItemDecoration);
        // Load-more is switched on in the 120006 branch only after a full page arrives.
        swipReading.setCanLoadMore(false);//默认不显示加载更多
        swipReading.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Only the tag info is requested here; its success handler then reloads page 1 of
                // the works.
                pageCount = 1;
                initTagInfo();
            }

            @Override
            public void loadMore() {
                loadData();
            }
        });
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                // Same reset as pull-to-refresh, so content is refetched after login.
                pageCount = 1;
                initTagInfo();
            }
        });
    }

    /**
     * 注册拉黑取消拉黑广播
     */
    private void registerLaHei() {
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext());
            //注册拉黑取消拉黑广播
            laHeiReceiver = new MPLaHeiReceiver(new MPLaHeiListener() {
                @Override
                public void userBlockOrUnBlock(String uid, Boolean isBlock) {
                    //移除该用户的作品
                    if (Tools.NotNull(uid)) {
                        // Walks the works and drops each one whose uid matches the broadcast uid,
                        // after setting its isBlockUser flag.
                        for (int index = 0; index < worlsAll.size(); index++) {
                            if (Tools.NotNull(worlsAll.get(index).uid) && worlsAll.get(index).uid.equals(uid)) {
                                worlsAll.get(index).isBlockUser = isBlock;
                                worlsAll.remove(index);
                                // Stepping back rechecks the element that slid into this slot;
                                // with works [A(u1), B(u1), C] and uid u1, removing A moves B to
                                // index 0, and without the decrement B would be skipped.
                                index--;
                            }
                        }
                        if (tagWorksAdapter != null) {
                            tagWorksAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // A local broadcast, so only senders inside this app process reach this receiver.
            IntentFilter filterLaHei = new IntentFilter("me.mepai.me.user.block.intent.action.receiver");
            localBroadcastManager.registerReceiver(laHeiReceiver, filterLaHei);
        }
    }

    /**
     * 过滤掉本地已拉黑用户的作品
     */
    private void filterLaHei() {
        // Drops works whose uid SharedSaveUtils reports as locally blocked; it runs after every
        // page merge, so blocked works from any page are removed, using the same step-back pattern
        // as the receiver.
        for (int index = 0; index < worlsAll.size(); index++) {
            if (Tools.NotNull(worlsAll.get(index).uid) && SharedSaveUtils.getInstance(getContext()).isLocalBlockUser(worlsAll.get(index).uid)) {
                worlsAll.remove(worlsAll.get(index));
                index--;
            }
        }
    }

    /**
     * 移除广播接收者
     */
    private void unRegisterLaHei() {
        // Both checks are needed because the receiver exists only if registerLaHei ran.
        if (localBroadcastManager != null && laHeiReceiver != null) {
            localBroadcastManager.unregisterReceiver(laHeiReceiver);
        }
    }

    @Override
    public void refreshData() {
        // Fetches only while no tag info has been loaded; once tagInfoBean is set, later calls do
        // nothing and reloading goes through pull-to-refresh.
        if (!Tools.NotNull(tagInfoBean)) {
            initTagInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout returned by getLayoutResId.
        return inflater.inflate(R.layout.fragment_home_tag, container, false);
    }

    /**
     * 获取标签信息
     */
    private void initTagInfo() {
        // With no tag nothing is requested and no dialog is shown.
        if (Tools.NotNull(itemBean.tag)) {
            showOrHideProgressDialog(true);
            ClientRes clientRes = new ClientRes();
            clientRes.tag_id = "" + itemBean.tag.id;
            // The request code 120003 routes the response to the matching case in onSucceed.
            PostServer.getInstance(getContext()).netGet(120003, clientRes, "/v4/tags/info", this);
        }
    }

    @Override
    @OnClick({R.id.rl_super_tag_active, R.id.tag_name_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            // Relies on tagInfoBean having loaded; a master value of "2" becomes IS_MASTER true.
            case R.id.rl_super_tag_active:
                //点击进入成员管理页面
                MobclickAgent.onEvent(getContext(), "TagMember");
                Bundle bundle = new Bundle();
                bundle.putString("TAGID", tag_id);
                bundle.putString("TAG_NAME", tagInfoBean.tag.text);
                bundle.putBoolean("IS_MASTER", tagInfoBean.master.equals("2"));
                Intent intent = new Intent(getContext(), ActiveCameramanaActivity.class);
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            case R.id.tag_name_tv:
                //跳转到标签的超级标签页
                if (Tools.NotNull(itemBean)) {
                    // Any exception while opening the tag page is swallowed, so the click simply
                    // does nothing.
                    try {
                        SuperTagActivity.startSuperTagActivity(getContext(), "" + itemBean.tag.id, itemBean.tag.text);
                    } catch (Exception ex) {
                    }
                }
                break;
        }
    }

    /**
     * 获取内容
     */
    private void loadData() {
        // Page size and page number are sent as strings; pageCount is not advanced here but in the
        // 120006 handler.
        ClientRes clientRes = new ClientRes();
        clientRes.tag_id = tag_id;
        clientRes.type = "0";
        clientRes.per_num = pageSize + "";
        clientRes.page = pageCount + "";
        PostServer.getInstance(getContext()).netGet(120006, clientRes, "/v6/tags/workslist", this);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        switch (what) {
            case 120003:
                //刷新
                swipReading.finishRefresh();
                try {
                    // The body is parsed twice: first without a type to read code and time, then
                    // as ClientReq<TagInfoBean> once the code matches.
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        ClientReq<TagInfoBean> tagInfoClientReq = (ClientReq<TagInfoBean>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<TagInfoBean>>() {
                        }.getType());
                        tagInfoBean = tagInfoClientReq.data;
                        // Copies the response envelope's time onto the tag info, since the typed
                        // data does not carry it.
                        tagInfoBean.server_time = clientReq.time;
                        //设置各个子页面的参数
                        SuperTagHomeReadingFragment.getInstance(tag_id, tagInfoBean.master.equals("2"));
                        SuperTagHomeQuestionFragment.getInstance(tag_id, tagInfoBean.master.equals("2"));
                        SuperTagHomeClassFragment.getInstance(tag_id, tagInfoBean.master.equals("2"));
                        setTagInfo();
                        // The dialog is closed now, because loadData does not show one for the
                        // works request.
                        showOrHideProgressDialog(false);
                        List<TagInfoPeopleBean> zongList = new ArrayList<>();
                        List<TagInfoPeopleBean> peopleListMaster = new ArrayList<>();
                        List<TagInfoPeopleBean> peopleListDaka = new ArrayList<>();
                        List<TagInfoPeopleBean> peopleListUsers = new ArrayList<>();
                        for (int index = 0; index < tagInfoBean.masters.size(); index++) {
                            TagInfoPeopleBean tagInfoPeopleBean = new TagInfoPeopleBean();
                            tagInfoPeopleBean.avatar = tagInfoBean.masters.get(index).avatar;
                            tagInfoPeopleBean.id = tagInfoBean.masters.get(index).id + "";
                            tagInfoPeopleBean.name = tagInfoBean.masters.get(index).nickname + "";
                            tagInfoPeopleBean.is_ident = "" + tagInfoBean.masters.get(index).is_ident;
                            tagInfoPeopleBean.ident_type = tagInfoBean.masters.get(index).ident_type;
                            // In the merged list, is_master "0" marks a master, "1" a daka and "2"
                            // an ordinary member.
                            tagInfoPeopleBean.is_master = "0";//masters是圈主
                            peopleListMaster.add(tagInfoPeopleBean);
                        }
                        //过滤重复，把已经在圈主列表中加过的不再加了，重新加入一个peopleListDaka中
                        for (int index = 0; index < tagInfoBean.daka.size(); index++) {
                            if (listUtils(peopleListMaster, tagInfoBean.daka.get(index).id)) {
                            } else {
                                TagInfoPeopleBean tagInfoPeopleBean = new TagInfoPeopleBean();
                                tagInfoPeopleBean.avatar = tagInfoBean.daka.get(index).avatar;
                                tagInfoPeopleBean.id = tagInfoBean.daka.get(index).id + "";
                                tagInfoPeopleBean.name = tagInfoBean.daka.get(index).nickname + "";
                                tagInfoPeopleBean.is_ident = "" + tagInfoBean.daka.get(index).is_ident;
                                tagInfoPeopleBean.ident_type = tagInfoBean.daka.get(index).ident_type;
                                tagInfoPeopleBean.is_master = "1";//daka是达卡
                                peopleListDaka.add(tagInfoPeopleBean);
                            }
                        }
                        // Maps each user's server flags to a rank: is_master "1" gives "0";
                        // is_master "0" with is_daka 1 gives "1"; is_master "0" with is_daka 0
                        // gives "2"; any other combination leaves is_master as the bean's default.
                        for (int index = 0; index < tagInfoBean.users.size(); index++) {
                            int is_daka = tagInfoBean.users.get(index).is_daka;
                            String is_master = tagInfoBean.users.get(index).is_master;
                            //TagInfoPeopleBean中is_master的意思是0-圈主1-达卡2-普通
                            TagInfoPeopleBean tagInfoPeopleBean = new TagInfoPeopleBean();
                            tagInfoPeopleBean.avatar = tagInfoBean.users.get(index).avatar;
                            tagInfoPeopleBean.id = tagInfoBean.users.get(index).id + "";
                            tagInfoPeopleBean.name = tagInfoBean.users.get(index).nickname + "";
                            tagInfoPeopleBean.is_ident = "" + tagInfoBean.users.get(index).is_ident;
                            tagInfoPeopleBean.ident_type = tagInfoBean.users.get(index).ident_type;
                            if (is_master.equals("1")) {//is_master为1就是圈主
                                tagInfoPeopleBean.is_master = "0";
                            } else if (is_daka == 1 && is_master.equals("0")) {//已达卡
                                tagInfoPeopleBean.is_master = "1";
                            } else if (is_master.equals("0") && is_daka == 0) {//未达卡，普通成员
                                tagInfoPeopleBean.is_master = "2";
                            }
                            peopleListUsers.add(tagInfoPeopleBean);
                        }
                        // Masters, then dakas, then users are joined before sorting, so when
                        // several entries share an id the later dedupe keeps the one with the
                        // smallest getIsMaster value.
                        zongList.addAll(peopleListMaster);
                        zongList.addAll(peopleListDaka);
                        zongList.addAll(peopleListUsers);
                        // Collections.sort is stable, so entries with equal getIsMaster keep their
                        // joined order; for example, id 7 as master "0" and as user "2" ends with
                        // the "0" entry first and kept.
                        Collections.sort(zongList, comparator);//按身份升序排列
                        List<TagInfoPeopleBean> listu = removeDuplicateWithOrder(zongList);//去除重复数据
                        if (listu != null && listu.size() > 0) {
                            //活跃用户列表
                            actiivePeopleAdapter = new TagParticipantAdapter(listu, getContext());
                            rcTagActive.setAdapter(actiivePeopleAdapter);
                            rlTagActive.setVisibility(View.VISIBLE);
                        } else {
                            rlTagActive.setVisibility(View.GONE);
                        }
                        // Tag info always leads to a fresh first page of works.
                        pageCount = 1;
                        loadData();
                    } else {
                        ToastUtil.showToast(getContext(), clientReq.message);
                        showOrHideProgressDialog(false);
                    }
                } catch (Exception ex) {
                    showOrHideProgressDialog(false);
                }
                break;
            case 120006://获取标签作品列表
                try {
                    // Called on every works response, whether it came from a refresh or a
                    // load-more.
                    swipReading.finishLoadMore();
                    showOrHideProgressDialog(false);
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    //是否请求成功
                    if (clientReq.code.equals("100001")) {
                        ClientReq<TagWorkListBean> tagInfoClientReq = (ClientReq<TagWorkListBean>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<TagWorkListBean>>() {
                        }.getType());
                        List<Event> items = tagInfoClientReq.data.items;
                        //加载第一页清空重新设置数据
                        if (pageCount == 1) {
                            worlsAll.clear();
                        }
                        if (Tools.NotNull(items)) {
                            worlsAll.addAll(items);
                            // A full page means more may exist: 20 of 20 turns load-more on and
                            // moves pageCount from 1 to 2, while 13 items turn it off.
                            swipReading.setCanLoadMore(items.size() >= pageSize);
                            pageCount++;
                        } else {
                            swipReading.setCanLoadMore(false);
                        }
                        //过滤拉黑用户的作品
                        filterLaHei();
                        // The empty message is shown when nothing is left after block filtering,
                        // even if the server returned items.
                        if (worlsAll.size() < 1) {
                            tvNoData.setText("你的作品将成为这个标签的首发作品");
                            rcTagWorks.setVisibility(View.GONE);
                            rlNodata.setVisibility(View.VISIBLE);
                        } else {
                            rlNodata.setVisibility(View.GONE);
                            rcTagWorks.setVisibility(View.VISIBLE);
                        }
                        // The adapter is created once and keeps the worlsAll list; later pages
                        // only refresh the master flag and redraw.
                        if (tagWorksAdapter == null) {
                            tagWorksAdapter = new TagWorksAdapter(worlsAll, getContext(), tagInfoBean.master.equals("2"), tag_id, 0, this, tagInfoBean);
                            rcTagWorks.setAdapter(tagWorksAdapter);
                        } else {
                            tagWorksAdapter.setMaster(tagInfoBean.master.equals("2"));
                            tagWorksAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception ex) {
                    showOrHideProgressDialog(false);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in initFragmentView.
        unRegisterLaHei();
    }

    /**
     * Orders members by ascending getIsMaster, so masters come before dakas and dakas before
     * ordinary members.
     */
    Comparator<TagInfoPeopleBean> comparator = new Comparator<TagInfoPeopleBean>() {
        @Override
        //升序排列
        public int compare(TagInfoPeopleBean p1, TagInfoPeopleBean p2) {
            return p1.getIsMaster() - p2.getIsMaster();
        }
    };

    /**
     * 数组中是否包含某个元素
     */
    public static boolean listUtils(List<TagInfoPeopleBean> list, String result) {
        int count = 0;
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).id.equals(result)) {
                count += 1;
            }
        }
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据实体类里某个属性key
     * 去除arrayList中的重复对象
     *
     * @param list
     */
    public static List<TagInfoPeopleBean> removeDuplicateWithOrder(List<TagInfoPeopleBean> list) {
        List<TagInfoPeopleBean> newList = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            if (listUtils(newList, list.get(index).id)) {

            } else {
                newList.add(list.get(index));
            }
        }
        return newList;
    }


    /**
     * Showing does nothing if a dialog is already open; hiding dismisses it and clears the field
     * so the next show creates a new one; any exception is swallowed.
     */
    private void showOrHideProgressDialog(boolean isShow) {
        try {
            if (isShow) {
                if (pDialog == null) {
                    // Not indeterminate and cancelable, so the user can dismiss it with back.
                    pDialog = ProgressDialog.show(getContext(), "", "加载中...", false, true);
                    Tools.showCustomProgressDialogColor(getContext(), pDialog);
                }
            } else {
                if (pDialog != null) {
                    pDialog.dismiss();
                    pDialog = null;
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Redraws existing adapters without any network request, and only once tag info exists.
     */
    public void reloadData() {
        if (Tools.NotNull(tagInfoBean)) {
            if (actiivePeopleAdapter != null) {
                actiivePeopleAdapter.notifyDataSetChanged();
            }
            if (tagWorksAdapter != null) {
                tagWorksAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the participant count and shows the member bar only when users_total_rows parses to a
     * number above 0; a non-numeric value throws, which the 120003 handler catches.
     */
    public void setTagInfo() {
        if (Tools.NotNull(tagInfoBean)) {
            List<TagInfoBean.MastersBean> masters = tagInfoBean.masters;
            tvActiveNum.setText(tagInfoBean.users_total_rows + "人参与");
            if (Integer.parseInt(tagInfoBean.users_total_rows) > 0) {
                rlTagActive.setVisibility(View.VISIBLE);
            } else {
                rlTagActive.setVisibility(View.GONE);
            }
        } else {
            rlTagActive.setVisibility(View.GONE);
        }
    }
}
