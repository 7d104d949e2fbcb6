/*
 * Shows a feed of reading articles from /v6/reading/index in an XListView, ten per page, and
 * leaves out entries by users this device has blocked. When offline, onCreateView returns a retry
 * layout; otherwise it registers a login listener that reloads the feed. initFragmentView
 * registers a block broadcast receiver and sets up the list. Replies to loadData arrive in
 * onSucceed under request code 160076, which rebuilds data on page 1, appends later pages, removes
 * blocked users and decides whether load-more stays on. The block receiver and the filter both
 * remove entries from the same data list the adapter shows.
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
import me.www.mepai.adapter.HomeArticleAdapter;
import me.www.mepai.broadcasttest.MPLaHeiReceiver;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.ReadingDetailBean;
import me.www.mepai.interfaces.MPLaHeiListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class HomeArticleFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * A new list is made on page 1, so anything holding the old reference stops seeing updates;
     * this is why the adapter is rebuilt on page 1.
     */
    private List<ReadingDetailBean> data;
    private HomeArticleAdapter articleAdapter;
    private XListView listView;

    private String TAG = "HomeArticleFragment";
    private int pageSize = 10;
    private int pageCount = 1;
    private ProgressDialog pDialog;


    /**
     * Passed to each HomeArticleAdapter that onSucceed creates; the adapter gets whatever value
     * the field holds at that moment.
     */
    public HomeWorkFragment mHomeWorkFragment;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When offline, a reload panel takes the place of the list, and both the login listener
        // and the list layout are skipped.
        if (!Tools.isNetworkConnected(getContext())) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_network_anomaly, container, false);
            LinearLayout reloadPanel = (LinearLayout) inflate.findViewById(R.id.linear_layout_reload);
            reloadPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Detaching and re-attaching rebuilds the view, which runs this method again
                    // and checks the network again.
                    getFragmentManager().beginTransaction().detach(HomeArticleFragment.this).attach(HomeArticleFragment.this).commit();
                }
            });
            return inflate;
        }
        // After a login, the feed is reloaded from page 1.
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                onRefresh();
            }
        });
        return LayoutInflater.from(getContext()).inflate(getLayoutResId(), container, false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xlistview;
    }

    @Override
    public void initFragmentView(View view) {
        ViewUtils.inject(this, view);
        registerLaHei();
        data = new ArrayList<>();
        // listView is assigned only when online, so onSucceed depends on this network check having
        // passed.
        if (Tools.isNetworkConnected(getContext())) {
            listView = (XListView) view.findViewById(R.id.xlv_lay_list_view_content);
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(false);
            listView.setXListViewListener(this);
        }
    }

    private void loadData() {
        ClientRes res = new ClientRes();
        res.page = pageCount + "";
        res.per_num = pageSize + "";
        PostServer.getInstance(getActivity()).netGet(160076, res, "/v6/reading/index", this);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @OnClick({R.id.retry, R.id.no_data})
    @Override
    public void onClick(View view) {

    }

    /**
     * Loads only while the feed is empty or absent, so returning to a filled feed sends no new
     * request.
     */
    @Override
    public void refreshData() {
        if (!Tools.NotNull(data) || data.size() == 0) {
            showOrHideProgressDialog(true);
            pageCount = 1;
            loadData();
        }
    }


    @Override
    public void onRefresh() {
        pageCount = 1;
        loadData();
    }

    private LocalBroadcastManager localBroadcastManager;
    private MPLaHeiReceiver laHeiReceiver;

    /**
     * Registers once per view: the null check skips registration while a manager is held, and
     * unRegisterLaHei clears the manager so the next view registers again.
     */
    private void registerLaHei() {
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext());
            laHeiReceiver = new MPLaHeiReceiver(new MPLaHeiListener() {
                @Override
                public void userBlockOrUnBlock(String uid, Boolean isBlockUser) {
                    // Removes every entry by the given user. Example: data [A by u1, B by u2, C by
                    // u1] with uid u1 removes A, checks index 0 again and keeps B, then removes C,
                    // leaving [B]; the adapter is then notified.
                    if (Tools.NotNull(uid)) {
                        for (int i = 0; i < data.size(); i++) {
                            if (Tools.NotNull(data) && Tools.NotNull(data.get(i).uid) && data.get(i).uid.equals(uid)) {
                                data.get(i).isBlockUser = isBlockUser;
                                data.remove(i);
                                // stay on this index, the next item has moved into it
                                i--;
                            }
                        }
                        if (articleAdapter != null) {
                            articleAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // Only broadcasts with this exact action reach the receiver, so senders must use the
            // same string.
            IntentFilter mFilter = new IntentFilter("me.mepai.me.user.block.intent.action.receiver");
            localBroadcastManager.registerReceiver(laHeiReceiver, mFilter);
        }
    }

    private void unRegisterLaHei() {
        if (localBroadcastManager != null) {
            if (laHeiReceiver != null) {
                localBroadcastManager.unregisterReceiver(laHeiReceiver);
            }
            localBroadcastManager = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterLaHei();
    }

    /**
     * Drops every entry whose author SharedSaveUtils reports as blocked on this device; it scans
     * the whole list after each append, including pages already filtered.
     */
    private void filterLaHei() {
        for (int i = 0; i < data.size(); i++) {
            if (Tools.NotNull(data.get(i)) && Tools.NotNull(data.get(i).uid)) {
                if (SharedSaveUtils.getInstance(getContext()).isLocalBlockUser(data.get(i).uid)) {
                    data.remove(data.get(i));
                    // stay on this index, the next item has moved into it
                    i--;
                }
            }
        }
    }

    /**
     * A failed request only closes the dialog; the list keeps what it had.
     */
    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        showOrHideProgressDialog(false);
    }

    @Override
    public void onFinish(int what) {
        super.onFinish(what);

    }

    private void showOrHideProgressDialog(boolean isShow) {
        try {
            if (isShow) {
                if (pDialog == null) {
                    pDialog = ProgressDialog.show(getContext(), "", "加载中...", false, true);
                    Tools.showCustomProgressDialogColor(getContext(), pDialog);
                }
            } else {
                if (pDialog != null) {
                    pDialog.dismiss();
                    pDialog = null;
                }
            }
        } catch (Exception exception) {

        }
    }

    @Override
    public void onStart(int what) {
        super.onStart(what);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 160076) {
            try {
                // The dialog is closed and both indicators are stopped first, so they end even if
                // the parsing below throws.
                showOrHideProgressDialog(false);
                listView.stopRefresh();
                listView.stopLoadMore();
                // The reply is parsed twice: first just to read code, then with the list type once
                // code is 100001.
                ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                if (clientReq.code.equals("100001")) {
                    ClientReq clientReq2 = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<ReadingDetailBean>>>() {
                    }.getType());
                    if (Tools.NotNull((List<ReadingDetailBean>) clientReq2.data)) {
                        if (pageCount == 1) {
                            data = new ArrayList<>();
                        }

                        data.addAll((List<ReadingDetailBean>) clientReq2.data);

                        filterLaHei();

                        // On page 1, data is a new object, so a new adapter is bound to it; later
                        // pages add to that same list and only need a notify.
                        if (articleAdapter != null && pageCount != 1) {
                            articleAdapter.notifyDataSetChanged();
                        } else {
                            articleAdapter = new HomeArticleAdapter(data, getContext(), mHomeWorkFragment);
                            listView.setAdapter(articleAdapter);
                        }
                        // Counts the server's page before filtering, so blocked entries do not end
                        // paging early. Example: 10 items returned with 2 blocked shows 8, yet
                        // pageCount still moves from 1 to 2 and load-more stays on.
                        if (((List<ReadingDetailBean>) clientReq2.data).size() < pageSize) {
                            listView.setPullLoadEnable(false);
                        } else {
                            pageCount++;
                            listView.setPullLoadEnable(true);
                        }
                    } else {
                        // An empty or null page turns load-more off and leaves the current feed as
                        // it is.
                        listView.setPullLoadEnable(false);
                    }
                }
            } catch (Exception e) {
                // Errors are only printed; the list keeps its previous content.
                new StringBuilder().append("onSucceed: ").append(e.toString());
                e.printStackTrace();
            }
        }
    }
}
