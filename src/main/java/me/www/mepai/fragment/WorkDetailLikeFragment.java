/*
 * Loads and shows the users who liked one work, page by page, using the "work_id" argument
 * restored in initFragmentView. The list starts with both load-more and refresh off. Each load
 * requests the current pageCount, and onSucceed advances it and turns load-more on only after a
 * full page. loadRefreshData does not reset paging, so getting a fresh first page needs cleanData
 * first. The host must be an OpusDetailsActivity, whose comment bar is hidden on scroll.
 */
package me.www.mepai.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.adapter.WorkDetailsUpAdapter;
import me.www.mepai.entity.WorkUpListBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;
import me.www.mepai.view.NestedChildTextView;
import me.www.mepai.view.xlistview.XListView;

/**
 * List of users who liked one work, from /v1/works/up, hosted in OpusDetailsActivity. The work id
 * is also kept in the arguments, so an instance re-created through the no-arg constructor gets it back.
 */
@SuppressLint("ValidFragment")
public class WorkDetailLikeFragment extends BaseFragment {
    /**
     * This list is passed to the adapter and never reassigned here; it is only cleared and
     * refilled in place, then notified.
     */
    private ArrayList<WorkUpListBean.UpUserBean> mListItems = new ArrayList<WorkUpListBean.UpUserBean>();
    private WorkDetailsUpAdapter commentAdapter;
    private int pageCount = 1;
    /**
     * Not sent to the server; a reply with at least this many users counts as a full page.
     */
    private int pageSize = 10;
    private String workId;
    @ViewInject(R.id.fragment_xlistview_content)
    XListView mPullToRefreshListView;
    @ViewInject(R.id.textview_nodata)
    NestedChildTextView textViewNoData;

    // ===============================     初始化方法 	 ===============================

    @Override
    public void initFragmentView(View view) {

        ViewUtils.inject(this, view);
        // The no-arg constructor sets nothing, so without arguments workId stays null.
        if (getArguments() != null) workId = getArguments().getString("work_id");
        initView();
        initEvents();

        loadRefreshData();
    }

    public WorkDetailLikeFragment() {
    }

    @SuppressLint("ValidFragment")
    public WorkDetailLikeFragment(String workId) {
        this.workId = workId;
        Bundle args = new Bundle();
        args.putString("work_id", workId);
        setArguments(args);
    }

    public int getLayoutResId() {
        return R.layout.fragment_workdetail_comment;
    }


    private void initEvents() {
        mPullToRefreshListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        mPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                ((OpusDetailsActivity) getContext()).goneLLComment();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
    }

    /**
     * Requests the current pageCount without clearing anything. After a full page, that is already
     * the next page, so call cleanData first to restart at page 1.
     */
    public void loadRefreshData() {
        loadData();
    }

    /**
     * Sends only works_id and page; request id 120001 is the one onSucceed accepts.
     */
    private void loadData() {
        ClientRes clientRes = new ClientRes();
        clientRes.works_id = workId;
        clientRes.page = "" + pageCount;
        PostServer.getInstance(getContext()).netGet(120001, clientRes, "/v1/works/up", this);
    }

    /**
     * Refresh is set off here and in every branch of onSucceed. Load-more starts off, and
     * onSucceed turns it on after a full page.
     */
    private void initView() {
        mPullToRefreshListView.setPullLoadEnable(false);
        mPullToRefreshListView.setPullRefreshEnable(false);
        mPullToRefreshListView.setisRefresh(false);
        commentAdapter = new WorkDetailsUpAdapter(getContext(), mListItems);
        mPullToRefreshListView.setAdapter(commentAdapter);
        mPullToRefreshListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        mPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                ((OpusDetailsActivity) getContext()).goneLLComment();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
    }

    /**
     * This method only ever hides the list; the success branch of onSucceed is what shows it
     * again. When rows are present, it just hides the text.
     */
    private void showNoData() {
        if (!Tools.NotNull(mListItems)) {
            mPullToRefreshListView.setVisibility(View.GONE);
            textViewNoData.setVisibility(View.VISIBLE);
            textViewNoData.setText("\n\n喜欢就表示一个嘛\n\n");
        } else {
            textViewNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Resets paging and empties the list, so the next loadRefreshData asks for page 1, and
     * onSucceed then replaces the rows instead of appending.
     */
    public void cleanData() {
        pageCount = 1;
        textViewNoData.setVisibility(View.GONE);
        mListItems.clear();
        if (commentAdapter != null) commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 120001) {
            try {
                mPullToRefreshListView.stopLoadMore();
                mPullToRefreshListView.stopRefresh();
                // Parsed untyped first to read code; only "100001" leads to a second parse as
                // ClientReq<WorkUpListBean>, whose items hold the users.
                ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                        new TypeToken<ClientReq>() {
                        }.getType());
                if (jsonData.code.equals("100001")) {
                    jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<WorkUpListBean>>() {
                            }.getType());
                    // A null data object throws here, and the catch shows the empty text. An empty
                    // items list goes to showNoData, which keeps any earlier rows.
                    if (Tools.NotNull(((WorkUpListBean) jsonData.data).items)) {
                        textViewNoData.setVisibility(View.GONE);
                        mPullToRefreshListView.setVisibility(View.VISIBLE);
                        if (pageCount == 1) {
                            mListItems.clear();
                        }
                        // Example with pageSize 10: 10 users on page 1 move pageCount to 2 and
                        // enable load-more; 3 users leave it at 1 and disable it. Refresh is set
                        // off either way.
                        if (((WorkUpListBean) jsonData.data).items.size() >= pageSize) {
                            pageCount++;
                            mPullToRefreshListView.setPullRefreshEnable(false);
                            mPullToRefreshListView.setPullLoadEnable(true);
                        } else {
                            mPullToRefreshListView.setPullRefreshEnable(false);
                            mPullToRefreshListView.setPullLoadEnable(false);
                        }
                        mListItems.addAll( ((WorkUpListBean) jsonData.data).items);
                        // Reached only if the adapter built in initView is missing.
                        if (commentAdapter == null) {
                            commentAdapter = new WorkDetailsUpAdapter(getContext(), mListItems);
                            mPullToRefreshListView.setAdapter(commentAdapter);
                        }
                        commentAdapter.notifyDataSetChanged();

                    } else {
                        showNoData();
                    }
                } else {
                    showNoData();
                }
            } catch (Exception e) {
                // Any parse or view failure falls back to showNoData, which keeps the rows already
                // shown.
                showNoData();
            }
        }
    }
    // ===============================    监听回调  ===============================

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
