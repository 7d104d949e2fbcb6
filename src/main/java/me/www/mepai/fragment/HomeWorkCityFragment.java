/*
 * Shows a city-scoped discovery feed: a header with tag, reading and user strips, above a paged
 * list of works for the current city. The city comes from a saved choice, a location fix or the
 * picker dialog, with Beijing ("110100") as the fallback. Each city change goes through
 * initHomeData, which resets paging and sends request 160056; its reply fills the header and the
 * first page of works, and load-more sends 160057 to append later pages. worksAll is the list the
 * work adapter is built on, and blocked users' works are removed from it both on load and when a
 * block broadcast arrives. getInstance hands out one static instance until its view is destroyed.
 */
package me.www.mepai.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;
import com.zyyoona7.popup.c_2;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.CityReadingActivity;
import me.www.mepai.activity.CityTagActivity;
import me.www.mepai.activity.CityUserActivity;
import me.www.mepai.activity.InfoActivity;
import me.www.mepai.adapter.CityReadingAdapter;
import me.www.mepai.adapter.CityTagAdapter;
import me.www.mepai.adapter.CityUserAdapter;
import me.www.mepai.adapter.HomeRecommendWorkAdapter;
import me.www.mepai.broadcasttest.MPLaHeiReceiver;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.CityBean;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.FragmentCityBean;
import me.www.mepai.entity.LocationBean;
import me.www.mepai.interfaces.MPLaHeiListener;
import me.www.mepai.interfaces.OnCityItemClickListener;
import me.www.mepai.interfaces.PermissionsCallback;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.Dip2px;
import me.www.mepai.util.PermissionUtils;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.view.NoScrollListView;
import me.www.mepai.view.xlistview.XListView;

/**
 * 同城
 */
@SuppressLint("ValidFragment")
public class HomeWorkCityFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Shared instance returned by getInstance; onDestroyView sets it back to null so the next
     * getInstance builds a fresh fragment.
     */
    public static HomeWorkCityFragment feedRecommendFragment;
    private String TAG = "HomeWorkCityFragment";
    /**
     * Preference key for the chosen city id; the city name is stored under the TAG value as its
     * key.
     */
    private String CITY_ID = "CITY_ID";
    private HomeWorkFragment mHomeWorkFragment;
    private String type = "";
    private ProgressDialog mPDialog;
    /**
     * Works shown in the main list; the adapter is constructed with this list, and every change to
     * it is followed by notifyDataSetChanged.
     */
    private List<Event> worksAll = new ArrayList<>();
    private HomeRecommendWorkAdapter mHomeListAdapter;
    private XListView listView;
    private TextView mTvAddress;
    /**
     * City id sent with both feed requests; "0" is used when the picker selects 不限 on both sides
     * (全国).
     */
    private String city_id = "";
    /**
     * 定位服务类。
     */
    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    // 声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private ProgressDialog mLoadingDialog;
    /**
     * Page size sent as per_num on load-more, and also the threshold for deciding whether another
     * page may exist.
     */
    private int pageSize = 20;
    /**
     * Next page number to request on load-more; a successful first-page reply sets it to 2, and
     * each full later page adds one.
     */
    private int pageCount = 2;
    private TextView mTvAddcityUser;
    private RelativeLayout mRlTag;
    private RelativeLayout mRlReading;
    private RecyclerView mRcActivity;
    private RecyclerView mRcReading;
    private NoScrollListView mRcCityUser;
    private CityTagAdapter mCityTagAdapter;
    private CityUserAdapter mCityUserAdapter;
    private CityReadingAdapter mCityReadingAdapter;
    private RelativeLayout mRlAddress;
    private FragmentCityBean mHomeData;
    private RelativeLayout mRlNodata1;
    private c_2 mCirclePop;
    private int itemPosition;
    private LocalBroadcastManager localBroadcastManager;
    private MPLaHeiReceiver laHeiReceiver;
    private String mCityName;

    /**
     * The HomeWorkFragment is stored only when the instance is first created; later calls return
     * the existing instance unchanged, whatever argument they pass.
     */
    public static HomeWorkCityFragment getInstance(HomeWorkFragment homeWorkFragment) {
        if (null == feedRecommendFragment) {
            feedRecommendFragment = new HomeWorkCityFragment();
            feedRecommendFragment.mHomeWorkFragment = homeWorkFragment;
        }
        return feedRecommendFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_city;
    }

    @Override
    public void initFragmentView(View view) {
        // Registered before the network check, so block broadcasts are handled even when the
        // offline layout is shown.
        registerLaHei();
        // Views are only looked up when a network is available; offline, onCreateView inflated the
        // retry layout, so these ids would not exist in it.
        if (Tools.isNetworkConnected(getContext())) {
            listView = (XListView) view.findViewById(R.id.xlv_lay_list_view_content);
            mTvAddress = view.findViewById(R.id.tv_address);
            mRlNodata1 = view.findViewById(R.id.rl_nodata);
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(true);
            initRecommendNumPopView();
            initEvents();
            // A saved city needs both its name and its id to be non-empty; otherwise Beijing is
            // shown at once and a location fix is requested to replace it.
            if (Tools.NotNull(SharedSaveUtils.getInstance(getActivity()).getString(TAG, "")) && Tools.NotNull(SharedSaveUtils.getInstance(getActivity()).getString(CITY_ID, ""))) {
                // The saved name is passed as both province and city, so updateAddressContent
                // takes its equal-names branch and uses the saved name and id directly.
                updateAddressContent(SharedSaveUtils.getInstance(getActivity()).getString(TAG, ""), SharedSaveUtils.getInstance(getActivity()).getString(TAG, mCityName), SharedSaveUtils.getInstance(getActivity()).getString(CITY_ID, ""));
            } else {
                updateAddressContent("北京", "北京", "110100");
                initLocation();
            }
        }
    }

    @Override
    protected void initHasPermissionData() {
        super.initHasPermissionData();
    }

    private void registerLaHei() {
        // The null check keeps the block receiver from being registered more than once at a time.
        if (null == localBroadcastManager) {
            localBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext());
            laHeiReceiver = new MPLaHeiReceiver(new MPLaHeiListener() {
                @Override
                public void userBlockOrUnBlock(String uid, Boolean isBlockUser) {
                    if (Tools.NotNull(uid)) {
                        // Walks worksAll and removes every work whose uid matches the blocked or
                        // unblocked user; i-- after a removal re-checks the same index. For uids
                        // [a, b, b, c] and uid b, the removal at 1 shifts the second b into index
                        // 1, and the i-- makes the loop inspect it.
                        for (int i = 0; i < worksAll.size(); i++) {
                            if (Tools.NotNull(worksAll.get(i).uid)) {
                                if (worksAll.get(i).uid.equals(uid)) {
                                    worksAll.get(i).isBlockUser = isBlockUser;
                                    worksAll.remove(i);
                                    i--;
                                }
                            }
                        }
                        if (null != mHomeListAdapter) {
                            mHomeListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // Only local broadcasts with this exact action string reach the receiver.
            IntentFilter intentFilter = new IntentFilter("me.mepai.me.user.block.intent.action.receiver");
            localBroadcastManager.registerReceiver(laHeiReceiver, intentFilter);
        }
    }

    private void initRecommendNumPopView() {
        // The popup content is inflated once here and reused on every toggle of the hint icon.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_city_reading, null, false);
        mCirclePop = c_2.I0()
                .d0(inflate)
                .X(R.style.RightTop2PopAnim)
                .l0(true)
                .p();
    }

    private void initEvents() {
        listView.setXListViewListener(this);
        // The header holds the tag strip, the reading strip, the city-user list and the address
        // row; it must be added before setAdapter so it scrolls with the works list.
        View headView = View.inflate(getContext(), R.layout.fragment_homr_city_header, null);
        listView.addHeaderView(headView);
        mRcActivity = headView.findViewById(R.id.rc_activity);
        mRcReading = headView.findViewById(R.id.rc_reading);
        mRcCityUser = headView.findViewById(R.id.rc_city_user);
        mTvAddcityUser = headView.findViewById(R.id.tv_add_city_user);
        mRlAddress = headView.findViewById(R.id.rl_address);
        ImageView ivTishi = headView.findViewById(R.id.iv_tishi);
        mRlTag = headView.findViewById(R.id.rl_tag);
        mRlReading = headView.findViewById(R.id.rl_reading);
        //标签横向列表
        mRcActivity.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        //阅读横向列表
        mRcReading.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        //作品列表
        mHomeListAdapter = new HomeRecommendWorkAdapter(worksAll, getContext(), mHomeWorkFragment, HomeWorkCityFragment.this);
        listView.setAdapter(mHomeListAdapter);
        mHomeListAdapter.lv = listView;
        // These views all route to this fragment's onClick switch, keyed by view id.
        mTvAddress.setOnClickListener(this);
        mTvAddcityUser.setOnClickListener(this);
        mRlTag.setOnClickListener(this);
        mRlReading.setOnClickListener(this);
        mRlNodata1.setOnClickListener(this);
        mRlAddress.setOnClickListener(this);
        ivTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint icon toggles: when mCirclePop.P() is false it calls showRecommendPop,
                // otherwise it calls mCirclePop.y().
                if (!mCirclePop.P()) {
                    showRecommendPop(ivTishi);
                } else {
                    mCirclePop.y();
                }
            }
        });
    }

    private void showRecommendPop(View view) {
        // The horizontal offset is 20dp in pixels minus half the icon width. At density 2 with a
        // 40px icon: 40 - 20 = 20. The vertical offset is (icon y - 80) / 2, so y = 200 gives 60.
        int xOff = (int) Dip2px.dip2px(getContext(), 20) - view.getWidth() / 2;
        int yOff = (((int) view.getY()) - 80) / 2;
        mCirclePop.F0(view, 2, 4, xOff, yOff);
    }

    /**
     * Chooses the display name from a province/city pair and then reloads the feed. The rules:
     * equal names of 不限 give 全国; equal names otherwise give the province; a city of 不限 gives the
     * province; any other city gives the city. For example, ("广东", "深圳", "440300") shows 深圳.
     */
    private void updateAddressContent(String mProvince, String mCity, String city_id) {
        if (mProvince.equals(mCity)) {
            if (mProvince.equals("不限")) {
                mCityName = "全国";
                this.city_id = "0";
            } else {
                mCityName = mProvince;
                this.city_id = city_id;
            }
        } else {
            if (mCity.equals("不限")) {
                mCityName = mProvince;
                this.city_id = city_id;
            } else {
                mCityName = mCity;
                this.city_id = city_id;
            }
        }
        // The label is set before the request, so it changes even if the load later fails.
        mTvAddress.setText("我的所在地：" + mCityName);
        this.city_id = city_id;
        // Every caller relies on this to fetch the feed for the new city.
        initHomeData();
    }

    public void scrollToTop() {
        if (null != listView) {
            // Does nothing before initFragmentView has found the list.
            listView.smoothScrollToPositionFromTop(0, 0);
        }
    }

    /**
     * 请求定位权限
     */
    public void requestLocationPermission() {
        // Acts only when initLocation has built a client and location permission is still missing;
        // once permission is granted, the first fix is started through the callback.
        if (Tools.NotNull(locationClient)) {
            if (!PermissionUtils.hasLocationPermission()) {
                // locationPermissionTask comes from BaseFragment; a denial leaves the current city
                // unchanged.
                locationPermissionTask(new PermissionsCallback() {
                    @Override
                    public void onPermissionGranted() {
                        //异步调用获取定位
                        locationClient.startLocation();
                    }

                    @Override
                    public void onPermissionsDenied() {

                    }
                });
            }
        }
    }

    //初始化定位
    private void initLocation() {
        try {
            // The privacy flags are set before the client is constructed; the constructor is
            // inside the try, so a failure there is swallowed.
            AMapLocationClient.updatePrivacyShow(MPApplication.getInstance().getmContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(MPApplication.getInstance().getmContext(), true);
            //初始化client
            locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        } catch (Exception e) {
        }
        // Applies a fresh option built by getDefaultOption; the locationOption field is not used
        // for this.
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // Without permission no fix is requested here; requestLocationPermission starts it after a
        // grant.
        if (PermissionUtils.hasLocationPermission()) {
            //异步调用获取定位
            locationClient.startLocation();
        }
    }

    //定位参数
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//不优先使用gps
        mOption.setHttpTimeOut(30000);//网络请求超时时间
        // The option asks for repeated fixes every 2000 ms, but locationListener calls
        // stopLocation after its first callback, so each start yields one update.
        mOption.setInterval(2000);//定位间隔
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(false);//非单次定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        return mOption;
    }

    //停止
    private void stopLocation() {
        // Assumes initLocation created the client; it is only reached from locationListener, which
        // that client calls.
        locationClient.stopLocation();
    }

    //销毁
    private void destroyLocation() {
        // Does nothing when no client was made (a saved city skips initLocation) or when it was
        // already destroyed.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    //定位回调
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Error code 0 is the only case treated as a fix; the fix is cached and its province,
            // city and adcode drive updateAddressContent.
            if (null != location && location.getErrorCode() == 0) {
                //缓存定位结果
                SharedSaveUtils.getInstance(getActivity()).saveLocatonCache(LocationBean.beanFrom(location));
                updateAddressContent(location.getProvince(), location.getCity(), location.getAdCode());
            } else {
                try {
                    // A failed fix falls back to the saved city name and id when both exist, else
                    // Beijing; any exception while reading preferences also falls back to Beijing.
                    if (Tools.NotNull(SharedSaveUtils.getInstance(getActivity()).getString(TAG, "")) && Tools.NotNull(SharedSaveUtils.getInstance(getActivity()).getString(CITY_ID, ""))) {
                        updateAddressContent(SharedSaveUtils.getInstance(getActivity()).getString(TAG, ""), SharedSaveUtils.getInstance(getActivity()).getString(TAG, mCityName), SharedSaveUtils.getInstance(getActivity()).getString(CITY_ID, ""));
                    } else {
                        updateAddressContent("北京", "北京", "110100");
                    }
                } catch (Exception e) {
                    updateAddressContent("北京", "北京", "110100");
                }
            }
            // Runs after both outcomes, so one callback ends the session that was started.
            stopLocation();
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //网络断开时显示重试页面，点击后重新加载本页面
        if (!Tools.isNetworkConnected(getContext())) {
            // The retry layout replaces the normal layout when offline; tapping reload detaches
            // and re-attaches this fragment, which runs onCreateView again and rechecks the
            // network.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_network_anomaly, container, false);
            LinearLayout linearLayout = view.findViewById(R.id.linear_layout_reload);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFragmentManager().beginTransaction().detach(HomeWorkCityFragment.this).attach(HomeWorkCityFragment.this).commit();
                }
            });
            return view;
        } else {
            //登录成功后刷新
            registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
                @Override
                public void loginSuccess() {
                    onRefresh();
                }
            });
            return LayoutInflater.from(getContext()).inflate(getLayoutResId(), container, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is released here rather than in onDestroyView, so it lives as long
        // as the fragment instance.
        destroyLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initFragmentView, which runs again for
        // each new view.
        unRegisterLaHei();
        // Clearing the static instance makes the next getInstance create a new fragment with the
        // caller's HomeWorkFragment.
        feedRecommendFragment = null;
    }

    private void unRegisterLaHei() {
        if (null != localBroadcastManager) {
            if (null != laHeiReceiver) {
                localBroadcastManager.unregisterReceiver(laHeiReceiver);
            }
            // Cleared even if the receiver was null, so the next registerLaHei builds a new
            // receiver and registers it.
            localBroadcastManager = null;
        }
    }

    private void stopProgressDialog() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        try {
            switch (what) {
                //同城首页数据
                case 160056:
                    // Both the refresh and load-more indicators are stopped because a first-page
                    // load can follow either gesture.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    // The reply is parsed twice: first untyped to read code, then as
                    // ClientReq<FragmentCityBean> only when code is "100001"; any other code shows
                    // the no-data view.
                    ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (req.code.equals("100001")) {
                        ClientReq<FragmentCityBean> data = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<FragmentCityBean>>() {
                        }.getType());
                        if (!Tools.NotNull(data.data)) {
                            mRlNodata1.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            mHomeData = data.data;
                            new StringBuilder().append("onSucceed: tags.size").append(null == data.data.tags ? 0 : data.data.tags.size());
                            new StringBuilder().append("onSucceed: reading.size").append(null == data.data.readings ? 0 : data.data.readings.size());
                            new StringBuilder().append("onSucceed: user.size").append(null == data.data.users ? 0 : data.data.users.size());
                            // Each header section gets a new adapter and is shown only when its
                            // list passes Tools.NotNull, and is hidden otherwise, so a city
                            // without readings hides the reading row.
                            if (Tools.NotNull(mHomeData.tags)) {
                                mCityTagAdapter = new CityTagAdapter(getContext(), mHomeData.tags);
                                mRcActivity.setAdapter(mCityTagAdapter);
                                mRlTag.setVisibility(View.VISIBLE);
                            } else {
                                mRlTag.setVisibility(View.GONE);
                            }
                            if (Tools.NotNull(mHomeData.readings)) {
                                mCityReadingAdapter = new CityReadingAdapter(getContext(), mHomeData.readings);
                                mRcReading.setAdapter(mCityReadingAdapter);
                                mRlReading.setVisibility(View.VISIBLE);
                            } else {
                                mRlReading.setVisibility(View.GONE);
                            }
                            if (Tools.NotNull(mHomeData.users)) {
                                mCityUserAdapter = new CityUserAdapter(getContext(), mHomeData.users);
                                mRcCityUser.setAdapter(mCityUserAdapter);
                                mRcCityUser.setVisibility(View.VISIBLE);
                                mTvAddcityUser.setVisibility(View.VISIBLE);
                            } else {
                                mRcCityUser.setVisibility(View.GONE);
                                mTvAddcityUser.setVisibility(View.GONE);
                            }
                            // With works, paging restarts so the next load-more asks for page 2,
                            // and worksAll is replaced by this page minus locally blocked users.
                            // Without works, the address prompt row is shown and load-more is
                            // turned off.
                            if (Tools.NotNull(mHomeData.works)) {
                                mRlAddress.setVisibility(View.GONE);
                                pageCount = 2;
                                listView.setPullLoadEnable(true);
                                worksAll.clear();
                                worksAll.addAll(mHomeData.works);
                                filterLaHei();
                                if (null == mHomeListAdapter) {
                                    mHomeListAdapter = new HomeRecommendWorkAdapter(worksAll, getContext(), mHomeWorkFragment, HomeWorkCityFragment.this);
                                    listView.setAdapter(mHomeListAdapter);
                                } else {
                                    mHomeListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mRlAddress.setVisibility(View.VISIBLE);
                                listView.setPullLoadEnable(false);
                            }
                            // The list is shown by default, then swapped back to the no-data view
                            // when tags, readings, users and works are all empty.
                            mRlNodata1.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            if (!Tools.NotNull(data.data.users) && !Tools.NotNull(data.data.readings) && !Tools.NotNull(data.data.tags) && !Tools.NotNull(mHomeData.works)) {
                                mRlNodata1.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mRlNodata1.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    // Runs for both outcomes of code parsing; an exception during parsing reaches
                    // the catch below, which also hides the dialog.
                    showOrHideProgressDialog(false);
                    break;
                //加载更多作品
                case 160057:
                    // Load-more replies only stop the load indicator; refresh state is left alone.
                    listView.stopLoadMore();
                    ClientReq req2 = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (req2.code.equals("100001")) {
                        ClientReq<List<Event>> data = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<Event>>>() {
                        }.getType());
                        if (Tools.NotNull(data.data)) {
                            // A page shorter than pageSize ends paging: with pageSize 20, a reply
                            // of 20 items moves pageCount from 2 to 3 and keeps load-more on,
                            // while a reply of 7 turns it off.
                            if (data.data.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                            } else {
                                // pageCount only advances after a full page of 20 or more; a
                                // shorter page is the last one.
                                pageCount += 1;
                                listView.setPullLoadEnable(true);
                            }
                            // Appended items are filtered together with the items already loaded,
                            // so blocks made since the last page are applied too.
                            worksAll.addAll(data.data);
                            filterLaHei();
                            if (null == mHomeListAdapter) {
                                mHomeListAdapter = new HomeRecommendWorkAdapter(worksAll, getContext(), mHomeWorkFragment, HomeWorkCityFragment.this);
                                listView.setAdapter(mHomeListAdapter);
                            } else {
                                mHomeListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty or null data list also ends paging.
                            listView.setPullLoadEnable(false);
                        }
                    } else {
                        // Any code other than "100001" shows the server message as a toast and
                        // leaves the list unchanged.
                        ToastUtil.showToast(getContext(), req2.message);
                    }
                    break;
            }
        } catch (Exception e) {
            new StringBuilder().append("onSucceed: ").append(e.toString());
            e.printStackTrace();
            showOrHideProgressDialog(false);
        }
    }

    private void filterLaHei() {
        // Removes works whose uid is in the local block list kept by SharedSaveUtils; works
        // without a uid are kept, and i-- re-checks the index that a removal shifted into.
        for (int i = 0; i < worksAll.size(); i++) {
            if (Tools.NotNull(worksAll.get(i).uid)) {
                if (SharedSaveUtils.getInstance(getContext()).isLocalBlockUser(worksAll.get(i).uid)) {
                    worksAll.remove(worksAll.get(i));
                    i--;
                }
            }
        }
    }

    public void initHomeData() {
        // Shows the dialog, then empties the list and refreshes the adapter right away, so the old
        // city's works disappear before the reply arrives.
        showOrHideProgressDialog(true);
        // Set to 1 here; a successful reply with works then sets it to 2, which load-more requests
        // next.
        pageCount = 1;
        worksAll.clear();
        if (null != mHomeListAdapter) {
            mHomeListAdapter.notifyDataSetChanged();
        }
        ClientRes res = new ClientRes();
        res.city_id = city_id;
        // The first-page request carries only city_id; the reply goes to onSucceed under code
        // 160056.
        PostServer.getInstance(getActivity()).netGet(160056, res, "/v5/discover/city", this);
    }

    @Override
    public void onRefresh() {
        // These resets repeat what initHomeData itself does first.
        pageCount = 1;
        worksAll.clear();
        initHomeData();
    }

    @Override
    public void onLoadMore() {
        MobclickAgent.onEvent(getContext(), "HomeLBSNextPage");
        // The load-more request uses the current pageCount, pageSize and city_id; the reply is
        // handled under 160057.
        loadHomeRecommendData();
    }

    private void loadHomeRecommendData() {
        ClientRes res = new ClientRes();
        // Numeric fields are sent as strings; for the first load-more this gives per_num "20" and
        // page "2".
        res.per_num = pageSize + "";
        res.page = pageCount + "";
        res.city_id = city_id + "";
        PostServer.getInstance(getActivity()).netGet(160057, res, "/v6/works/city", this);
    }

    private void showOrHideProgressDialog(boolean ifShow) {
        try {
            if (ifShow) {
                // Only one dialog exists at a time: show is skipped while one is open, and hide
                // clears the field so the next show creates a new dialog. Exceptions from show or
                // dismiss are ignored.
                if (null == mPDialog) {
                    mPDialog = ProgressDialog.show(getActivity(), "", "加载中...", false, true);
                    Tools.showCustomProgressDialogColor(getActivity(), mPDialog);
                }
            } else {
                if (null != mPDialog) {
                    mPDialog.dismiss();
                    mPDialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                // The picker returns a left and a right CityBean, resolved by the same rules as
                // updateAddressContent but with ids taken from the beans; both sides 不限 gives 全国
                // with id "0".
                DialogUtils.showCityDialog(getActivity(), new OnCityItemClickListener() {
                    @Override
                    public void onItemClick(CityBean lesftCity, CityBean rightCity) {
                        if (lesftCity.name.equals(rightCity.name)) {
                            if (lesftCity.name.equals("不限")) {
                                mCityName = "全国";
                                city_id = "0";
                            } else {
                                mCityName = lesftCity.name;
                                city_id = lesftCity.id;
                            }
                        } else {
                            if (rightCity.name.equals("不限")) {
                                mCityName = lesftCity.name;
                                city_id = lesftCity.id;
                            } else {
                                mCityName = rightCity.name;
                                city_id = rightCity.id;
                            }
                        }
                        // The label passes through Util.replaceCityName here, unlike the label set
                        // in updateAddressContent.
                        mTvAddress.setText(Util.replaceCityName("我的所在地：" + mCityName, "", null));
                        // Persisting the name and id lets initFragmentView restore this city next
                        // time and skip location.
                        SharedSaveUtils.getInstance(getActivity()).setString(TAG, mCityName);
                        SharedSaveUtils.getInstance(getActivity()).setString(CITY_ID, city_id);
                        initHomeData();
                    }
                });
                break;
            case R.id.tv_add_city_user:
                MobclickAgent.onEvent(getContext(), "HomeLBSMoreUser");
                CityUserActivity.startCityUserActivity(getContext(), mCityName, city_id);
                break;
            case R.id.rl_reading:
                MobclickAgent.onEvent(getContext(), "HomeLBSMoreArticle");
                // Reads offline_tag_id from mHomeData, which is set by a successful 160056 reply;
                // the reading row is only made visible in that same reply.
                CityReadingActivity.startCityReadingActivity(getContext(), mCityName, city_id, mHomeData.offline_tag_id);
                break;
            case R.id.rl_tag:
                MobclickAgent.onEvent(getContext(), "HomeLBSMoreTag");
                CityTagActivity.startCityTagActivity(getContext(), mCityName, city_id);
                break;
            case R.id.rl_address:
            // The address prompt and the no-data view both open InfoActivity.
            case R.id.rl_nodata:
                openActivity(InfoActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Puts bean in place of every work with the same id, at the same index, so list order is kept;
     * each work's id must be non-null for the equals call.
     */
    public void updateCommentCount(Event bean) {
        if (Tools.NotNull(worksAll)) {
            for (int i = 0; i < worksAll.size(); i++) {
                if (worksAll.get(i).id.equals(bean.id)) {
                    worksAll.remove(i);
                    worksAll.add(i, bean);
                }
            }
            // The adapter is refreshed only when it exists and worksAll passed the emptiness check
            // above.
            if (Tools.NotNull(mHomeListAdapter)) {
                mHomeListAdapter.notifyDataSetChanged();
            }
        }
    }

}
