/*
 * Lists the user's tickets with status "1,2" in an XListView that supports pull-to-refresh and
 * load-more. initFragmentView injects the views, creates the list, registers the listeners and
 * fetches page 1. onRefresh resets pageCount to 1, while onLoadMore requests whatever pageCount
 * currently is. onSucceed, for request 160069, stops both pull indicators, rebuilds or extends
 * list, creates the adapter on the first data and switches between the list and the blank panel.
 */
package me.www.mepai.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.adapter.MyOwnTicketAdapter;
import me.www.mepai.entity.MyOwnTicketBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class MyOwnTicketFragment extends BaseFragment implements XListView.IXListViewListener {

    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;

    @ViewInject(R.id.rl_blank)
    RelativeLayout rlBlank;

    ArrayList<MyOwnTicketBean> list;
    private MyOwnTicketAdapter adapter;
    /**
     * Items per page; a response holding at least 20 items counts as full and keeps load-more
     * enabled.
     */
    private int pageSize = 20;
    /**
     * Next page to request; a value of 1 tells onSucceed to clear list first.
     */
    private int pageCount = 1;

    private void initData() {
        ClientRes clientRes = new ClientRes();
        clientRes.page = pageCount + "";
        clientRes.per_num = pageSize + "";
        // Both status values are sent together as one comma-joined string.
        clientRes.status = "1,2";
        PostServer.getInstance(getActivity()).netGet(160069, clientRes, "/v5/profile/tickets", this);
    }

    private void initListener() {
        lv.setPullRefreshEnable(true);
        // Load-more starts enabled, and onSucceed turns it off once a page returns fewer than
        // pageSize items.
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_own_ticket;
    }

    @Override
    public void initFragmentView(View rootView) {
        ViewUtils.inject(this, rootView);
        initView();
        initListener();
        // The order matters: initView creates list and initListener registers this fragment before
        // initData sends the first request.
        initData();
    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // Only the refresh indicator is stopped here; the load-more indicator is left as it is.
        lv.stopRefresh();
    }

    @Override
    public void onRefresh() {
        pageCount = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Relies on pageCount having already been advanced after the last full page, so there is
        // no increment here.
        initData();
    }


    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);

        switch (what) {
            case 160069:
                try {
                    // Both indicators stop before parsing, so they end even if parsing throws.
                    lv.stopRefresh();
                    lv.stopLoadMore();
                    // Parsed once with the raw type to read code, then parsed again with the list
                    // type only when code is 100001.
                    ClientReq<List<MyOwnTicketBean>> clientReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        clientReq = GsonHelp.getJsonData(response.get().toString(),
                                new TypeToken<ClientReq<List<MyOwnTicketBean>>>() {
                                }.getType());
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (pageCount == 1) {
                            list.clear();
                        }
                        // For example, 20 items move pageCount from 1 to 2 and keep load-more on;
                        // 12 items mark the last page and turn load-more off.
                        if (clientReq.data.size() >= pageSize) {
                            pageCount++;
                            lv.setPullLoadEnable(true);
                        } else {
                            lv.setPullLoadEnable(false);
                        }
                        list.addAll(clientReq.data);
                        // The adapter is created once and holds list by reference, so later pages
                        // only need to notify it.
                        if (adapter == null) {
                            adapter = new MyOwnTicketAdapter(getActivity(), list);
                            lv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The blank panel shows only when the combined list is empty.
                        if (list.size() == 0) {
                            lv.setVisibility(View.GONE);
                            rlBlank.setVisibility(View.VISIBLE);
                        } else {
                            lv.setVisibility(View.VISIBLE);
                            rlBlank.setVisibility(View.GONE);
                        }
                    } else if (clientReq.code.equals("100002")) {
                        // For code 100002, the server message is shown and the stored login info
                        // is reset; any other code changes nothing.
                        ToastUtil.showToast(getActivity(), clientReq.message);
                        Tools.resetLoginInfo(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each call returns a new instance.
     */
    public static MyOwnTicketFragment getInstance() {
        MyOwnTicketFragment fragment = new MyOwnTicketFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    public void fragmentFinish() {

    }

    private void initView() {
        this.list = new ArrayList<>();
    }
}
