/*
 * Shows a paged list of activities fetched from /v2/activity with type "0" and status "1", and
 * opens the detail screen when a row is tapped. initFragmentView wires up the XListView and
 * requests page 1. Pull-to-refresh resets pageCount to 1, and load-more asks for the current
 * pageCount; both go through initData. onSucceed handles only request code 121002: it replaces or
 * extends eventItems and advances pageCount only when a full page arrived. One static instance is
 * handed out by getInstance and cleared in onDestroyView.
 */
package me.www.mepai.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.adapter.PastActivityAdapter;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.view.xlistview.XListView;

public class PastEventFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Shared instance returned by getInstance; it is set back to null when the view is destroyed,
     * so the next call builds a new fragment.
     */
    private static PastEventFragment pastEventFragment;
    private XListView mListView;
    /**
     * Backing list for the adapter. The adapter is built on this same list object, so the list is
     * changed in place and never replaced.
     */
    List<ActivityBean> eventItems = new ArrayList<>();
    /**
     * Page to request next, starting at 1. It moves forward only after a full page comes back, so
     * onLoadMore asks for the page after the last full one.
     */
    private int pageCount = 1;
    private int pageSize = 20;
    PastActivityAdapter adapter;

    public static PastEventFragment getInstance() {

        if (pastEventFragment == null) {
            pastEventFragment = new PastEventFragment();
        }

        return pastEventFragment;
    }

    private void initView(View view) {
        mListView = (XListView) view.findViewById(R.id.xlv_lay_list_view_content);
        mListView.setPullRefreshEnable(true);
        // Load-more stays off until a response shows that a full page came back.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // the list header takes position 0
                bundle.putString("eventId", eventItems.get(position - 1).id);
                openActivity(EventDetailsNewActivity.class, bundle);
            }
        });
    }

    public void initData() {
        ClientRes req = new ClientRes();
        req.type = "0";
        req.status = "1";
        // Paging values are sent as strings, for example page "2" and per_num "20".
        req.page = pageCount + "";
        req.per_num = pageSize + "";
        // onSucceed matches 121002 to pick out this response among others delivered to the
        // fragment.
        PostServer.getInstance(getContext()).netGet(121002, req, "/v2/activity", this);

    }

    @Override
    public void initFragmentView(View view) {
        ViewUtils.inject(this, view);
        initView(view);
        initData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xlistview;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pastEventFragment = null;
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes onSucceed clear eventItems before it adds the fresh results.
        pageCount = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        initData();
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 121002) {
            try {
                // Both indicators are stopped before parsing, so they end even if parsing or a
                // later step throws.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                ClientReq<List<ActivityBean>> data = (ClientReq<List<ActivityBean>>) GsonHelp.getJsonData(response.get().toString(),
                        new TypeToken<ClientReq<List<ActivityBean>>>() {
                        }.getType());
                // Only code "100001" updates the list; any other code leaves eventItems, pageCount
                // and load-more as they were.
                if (data.code.equals("100001")) {
                    SharedSaveUtils.getInstance(getContext()).setString("Time", data.time);

                    if (pageCount == 1) {
                        eventItems.clear();
                    }

                    // A page of at least pageSize items means more may follow. With pageSize 20, a
                    // first page of 20 items turns on load-more and sets pageCount to 2, while 7
                    // items turn load-more off and leave pageCount at 1.
                    if (pageSize <= data.data.size()) {
                        mListView.setPullLoadEnable(true);
                        pageCount = pageCount + 1;
                    } else {
                        mListView.setPullLoadEnable(false);
                    }

                    eventItems.addAll(data.data);

                    // The adapter is created on the first successful response and reused after
                    // that, because it holds eventItems by reference.
                    if (adapter == null) {
                        adapter = new PastActivityAdapter(getContext(), eventItems);
                        mListView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }


                }

            } catch (Exception e) {
                // Failures in parsing or reading the fields are only logged; the list keeps what
                // it showed before.
                e.printStackTrace();
            }
        }

    }
}
