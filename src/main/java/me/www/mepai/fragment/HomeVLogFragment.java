/*
 * Shows a paged feed of Event items. A pull-to-refresh, a pull-up or refreshData calls loadData,
 * which sends netGet request 160075 for page pageCount with per_num 10. onSucceed parses the
 * reply, starts a new list on page 1 or appends to the current one, drops locally blocked users
 * and either notifies the adapter or builds a new one. pageCount only moves forward when a full
 * page arrives, and that same case turns load-more on. A local block broadcast receiver,
 * registered in initFragmentView and unregistered in onDestroyView, removes a user's items from
 * the shown list as soon as that user is blocked or unblocked.
 */
package me.www.mepai.fragment;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.adapter.HomeVlogAdapter;
import me.www.mepai.broadcasttest.MPLaHeiReceiver;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.Event;
import me.www.mepai.interfaces.MPLaHeiListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class HomeVLogFragment extends BaseFragment implements XListView.IXListViewListener {


    private String TAG = "HomeVLogFragment";
    private XListView listView;
    private HomeVlogAdapter vlogAdapter;
    private List<Event> data;
    /**
     * Page length sent as per_num, and also the threshold that decides whether another page may
     * exist.
     */
    private int pageSize = 10;
    /**
     * One-based number of the next page to request; onSucceed advances it only after a full page.
     */
    private int pageCount = 1;
    /**
     * Passed to every new HomeVlogAdapter; nothing in this class assigns it, so it stays null
     * unless set from outside.
     */
    public HomeWorkFragment mHomeWorkFragment;
    /**
     * Non-null only while the loading dialog is on screen, which keeps showOrHideProgressDialog
     * from opening a second one.
     */
    private ProgressDialog pDialog;
    /**
     * Doubles as the flag that the block receiver is registered; unRegisterLaHei sets it back to
     * null.
     */
    private LocalBroadcastManager localBroadcastManager;
    private MPLaHeiReceiver laHeiReceiver;

    @Override
    @OnClick({R.id.tv_title_layout_left, R.id.ib_common_cs})
    public void onClick(View view) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xlistview;
    }

    @Override
    public void initFragmentView(final View view) {
        ViewUtils.inject(this, view);
        registerLaHei();
        // The list is created before the network check, so the block receiver registered just
        // above always has a list to walk, even offline when listView is never found.
        data = new ArrayList<Event>();
        if (!Tools.isNetworkConnected(getContext())) {
            return;
        }
        listView = (XListView) view.findViewById(R.id.xlv_lay_list_view_content);


        listView.setPullRefreshEnable(true);
        // Load-more stays off until onSucceed receives a full page.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        if (!Tools.isNetworkConnected(getContext())) {
            View netWorkErrorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_network_anomaly, container, false);
            LinearLayout linearLayout = netWorkErrorView.findViewById(R.id.linear_layout_reload);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Detaching and reattaching runs onCreateView again, which rechecks the
                    // network and inflates the real layout once it is back.
                    getFragmentManager().beginTransaction().detach(HomeVLogFragment.this).attach(HomeVLogFragment.this).commit();
                }
            });
            return netWorkErrorView;
        }
        // After a login the first page is fetched again through onRefresh.
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                onRefresh();
            }
        });
        return LayoutInflater.from(getContext()).inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterLaHei();
    }

    @Override
    public void onFailed(int what, Response response) {

        super.onFailed(what, response);
        showOrHideProgressDialog(false);
        // listView is null when the view was built offline, so it is guarded here but not in
        // onSucceed.
        if (listView != null) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }

    }

    @Override
    public void onRefresh() {


        // 刷新
        pageCount = 1;
        // With pageCount back at 1, onSucceed replaces data instead of appending to it.
        loadData();

    }


    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        switch (what) {
            case 160075:
                try {
                    showOrHideProgressDialog(false);
                    listView.stopRefresh();
                    listView.stopLoadMore();

                    // The first parse only reads the status code; only "100001" is handled, and
                    // any other code leaves the list and the adapter as they are.
                    ClientReq tt = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (tt.code.equals("100001")) {
                        // The second parse uses the full generic type, so data comes back as a
                        // list of Event.
                        ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<Event>>>() {
                        }.getType());

                        if (Tools.NotNull((List) clientReq.data)) {
                            // 有数据的情况
                            if (pageCount == 1)
                                data = new ArrayList<>();
                            data.addAll((List<Event>) clientReq.data);
                            // The filter runs over the whole list, so items from earlier pages are
                            // checked against the local block store again.
                            filterLaHei();
                            // On page 1 data is a fresh list, so a new adapter is built around it;
                            // later pages append to the same list and only notify.
                            if (vlogAdapter != null && pageCount != 1) {
                                vlogAdapter.notifyDataSetChanged();
                            } else {
                                vlogAdapter = new HomeVlogAdapter(data, getContext(), mHomeWorkFragment);
                                listView.setAdapter(vlogAdapter);
                            }

                            // 有效作品数量
                            if (((List) clientReq.data).size() < pageSize) {
                                // 数据没有了
                                listView.setPullLoadEnable(false);
                            } else {
                                // Example: 10 items on page 1 move pageCount to 2 and enable
                                // load-more; 7 items leave it at 1 and disable load-more.
                                pageCount++;
                                listView.setPullLoadEnable(true);
                            }

                        } else {
                            // An empty or null page turns load-more off and keeps the current list
                            // unchanged.
                            listView.setPullLoadEnable(false);
                        }
                    }

                } catch (Exception e) {
                    new StringBuilder().append("onSucceed: ").append(e.toString());
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish(int what) {
        super.onFinish(what);
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        loadData();
    }

    @Override
    public void onStart(int what) {
        super.onStart(what);
    }

    /**
     * Only the page number and page size go into the request; the reply comes back through
     * onSucceed or onFailed with the same id.
     */
    private void loadData() {

        ClientRes clientRes = new ClientRes();
        clientRes.page = pageCount + "";
        clientRes.per_num = pageSize + "";
        PostServer.getInstance(getActivity()).netGet(160075, clientRes, "/v6/works/index", this);

    }

    /**
     * Fetches only while nothing is shown, with the loading dialog; a list that already holds
     * items is kept as it is.
     */
    @Override
    public void refreshData() {
        if (!Tools.NotNull(data) || data.size() == 0) {
            showOrHideProgressDialog(true);
            pageCount = 1;
            loadData();
        }
    }

    private void registerLaHei() {

        // The null check keeps this to one registered receiver at a time.
        if (localBroadcastManager == null) {
            // Built from the application's context, so the manager does not depend on this
            // fragment's host.
            localBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext());
            laHeiReceiver = new MPLaHeiReceiver(new MPLaHeiListener() {
                @Override
                public void userBlockOrUnBlock(String uid, Boolean isBlock) {
                    if (Tools.NotNull(uid)) {
                        for (int i = 0; i < data.size(); i++) {
                            if (Tools.NotNull(data.get(i).uid)) {
                                if (data.get(i).uid.equals(uid)) {
                                    data.get(i).isBlockUser = isBlock;
                                    // An item is removed whether isBlock is true or false.
                                    // Stepping i back keeps the next item from being skipped: with
                                    // A and B of the same uid at 0 and 1, removing A moves B to 0,
                                    // and i returns to 0.
                                    data.remove(i);
                                    i--;
                                }
                            }
                        }
                        if (vlogAdapter != null) {
                            vlogAdapter.notifyDataSetChanged();
                        }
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
            // The receiver object is kept, but nulling the manager lets registerLaHei register
            // again on the next initFragmentView.
            localBroadcastManager = null;
        }
    }

    /**
     * Any exception from showing or dismissing is swallowed, so a failure here never reaches the
     * network callbacks.
     */
    private void showOrHideProgressDialog(boolean isShow) {

        try {

            if (isShow) {
                if (pDialog == null) {
                    // Empty title, not indeterminate, and cancelable by the user.
                    pDialog = ProgressDialog.show(getContext(), "", "加载中...", false, true);
                    Tools.showCustomProgressDialogColor(getContext(), pDialog);
                }

            } else {
                if (pDialog != null) {
                    pDialog.dismiss();
                    pDialog = null;
                }
            }

        } catch (Exception e) {

        }
    }

    private void filterLaHei() {
        for (int i = 0; i < data.size(); i++) {
            if (Tools.NotNull(data.get(i).uid)) {
                if (SharedSaveUtils.getInstance(getContext()).isLocalBlockUser(data.get(i).uid)) {
                    // The index is stepped back after each removal for the same reason as in the
                    // block receiver.
                    data.remove(data.get(i));
                    i--;
                }
            }
        }
    }
}
