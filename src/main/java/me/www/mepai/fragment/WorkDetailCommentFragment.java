/*
 * Loads and shows the comments on one work, page by page, from /v1/works/commentlist, keyed by
 * workId. initFragmentView restores workId from the "work_id" argument, wires the list listeners,
 * builds the adapter over mListItems and starts loading page 1. Load-more then fetches pageCount,
 * which onSucceed advances after each full page. The host must be an OpusDetailsActivity, because
 * tapping a comment opens its reply input and scrolling hides its comment bar. A caller can
 * instead supply a ready first page through loadRefreshData(List).
 */
package me.www.mepai.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.adapter.WorkDetailsCommentAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;
import me.www.mepai.view.NestedChildTextView;
import me.www.mepai.view.xlistview.XListView;

/**
 * Comment list for one work, hosted in OpusDetailsActivity. The work id is also kept in the
 * arguments, so an instance re-created through the no-arg constructor gets it back.
 */
@SuppressLint("ValidFragment")
public class WorkDetailCommentFragment extends BaseFragment {

    /**
     * This list is passed to the adapter and never reassigned here; it is only cleared and
     * refilled in place, then notified.
     */
    private ArrayList<Event.EventCommentBean> mListItems = new ArrayList<Event.EventCommentBean>();
    private WorkDetailsCommentAdapter commentAdapter;
    private int pageCount = 1;
    /**
     * loadData does not send pageSize; it only decides that a reply with at least this many
     * comments counts as a full page.
     */
    private int pageSize = 10;
    private String workId;
	 
    // ===============================     控件 	 ===============================

    @ViewInject(R.id.fragment_xlistview_content)
    XListView mPullToRefreshListView;

    @ViewInject(R.id.textview_nodata)
    NestedChildTextView textViewNoData;

    // ===============================     初始化方法 	 ===============================

    @Override
    public void initFragmentView(View view) {

        ViewUtils.inject(this, view);
        if (getArguments() != null) workId = getArguments().getString("work_id");
        initEvents();

        for (int i = 0; i < 30; i++) {
            Event.EventCommentBean bean = new Event.EventCommentBean();
            mListItems.add(bean);
        }
        initView();
        
        loadRefreshData();
    }
    /**
     * This is the constructor used when the fragment is re-created. workId then comes back from
     * the arguments in initFragmentView.
     */
    public WorkDetailCommentFragment() {
    	this.workId = "";
	}
    
    
    
    @SuppressLint("ValidFragment")
	public WorkDetailCommentFragment(String workId) {
		this.workId = workId;
		Bundle args = new Bundle();
		args.putString("work_id", workId);
		setArguments(args);
	}
    public int getLayoutResId() {
        return R.layout.fragment_workdetail_comment;
    }



    /**
     * Pull-to-refresh is never turned back on in this fragment. Load-more starts off, and
     * onSucceed or loadRefreshData(List) enable it after a full page. The adapter also gets the
     * list view through its lv field.
     */
    private void initView() {
        mPullToRefreshListView.setPullLoadEnable(false);
        mPullToRefreshListView.setPullRefreshEnable(false);
        mPullToRefreshListView.setisRefresh(false);
        commentAdapter = new WorkDetailsCommentAdapter(this, getContext(), mListItems);
        mPullToRefreshListView.setAdapter(commentAdapter);
        commentAdapter.lv = mPullToRefreshListView;
    }

    private void initEvents() {
        // Refresh does nothing; only load-more sends a request, and it asks for the current
        // pageCount.
        mPullToRefreshListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //回复评论
                if (MPApplication.getInstance().getUser_2()==null) {
                	// Without a user from getUser_2, a tap only calls resetLoginInfo, and no reply
                	// input opens.
                	Tools.resetLoginInfo(getContext());
                	return ;
				}
                // Positions are shifted down by one before indexing mListItems, so position 0 does
                // nothing. The reply target is "回复@" plus the commenter's nickname and is passed
                // with the comment id to the host. A host that is not an OpusDetailsActivity
                // throws ClassCastException.
                if (position - 1 >= 0) {
                Event.EventCommentBean homeWork = mListItems.get(position - 1);
                String target = "回复@" + homeWork.user.nickname + " ";
                String comment_id = homeWork.id;
                ((OpusDetailsActivity) getContext()).showCommentEditInput(target, comment_id,true);
                }
            }
        });
        
        mPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			// Every scroll state change, including the stop, asks the host to hide its comment
			// bar.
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
     * Replaces the rows with caller-supplied data instead of sending a request, and resets
     * pageCount to 1. Load-more is switched only when the adapter exists: for example, 10 items
     * turn it on and 4 turn it off. showNoData then hides the list when nothing was given.
     */
    public void loadRefreshData(List list) {
        pageCount = 1;
        mListItems.clear();
        textViewNoData.setVisibility(View.GONE);
        if (Tools.NotNull(list)) {
            mListItems.addAll (list);
        }

        if (commentAdapter != null) {

            if (Tools.NotNull(list) && list.size() >= pageSize) {
                mPullToRefreshListView.setPullLoadEnable(true);
            } else {
                mPullToRefreshListView.setPullLoadEnable(false);
            }
            commentAdapter.notifyDataSetChanged();
        }
        showNoData();
    }

    /**
     * Clears the rows and redraws before requesting page 1, so old comments disappear while the
     * request is in flight.
     */
    public void loadRefreshData() {
        pageCount = 1;
        mListItems.clear();
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }

        // 加载网络接口加载第一页
        loadData();
    }


    /**
     * Only works_id and page are sent; request id 105006 is the one onSucceed accepts.
     */
    private void loadData() {
        ClientRes clientRes = new ClientRes();
        clientRes.works_id = workId;
        clientRes.page = "" + pageCount;
        PostServer.getInstance(getContext()).netGet(105006, clientRes,
                "/v1/works/commentlist", this);
    }

    /**
     * This method only ever hides the list; the success branch of onSucceed is what makes it
     * visible again. When rows are present, it just hides the text.
     */
    private void showNoData() {
        if (!Tools.NotNull(mListItems)) {

            mPullToRefreshListView.setVisibility(View.GONE);
            textViewNoData.setVisibility(View.VISIBLE);
            textViewNoData.setText("\n\n迫不及待听你要说啥！\n\n");
        } else {
        	textViewNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 105006) {
            try {
                mPullToRefreshListView.stopLoadMore();
                mPullToRefreshListView.stopRefresh();
                // Parsed once, directly into a List of comment beans, before code is checked.
                ClientReq jsonData = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                        new TypeToken<ClientReq<List<Event.EventCommentBean>>>() {
                        }.getType());
                if (jsonData.code.equals("100001")) {
                    //解析成功
                    if (Tools.NotNull((List) jsonData.data)) {
                        textViewNoData.setVisibility(View.GONE);
                    	mPullToRefreshListView.setVisibility(View.VISIBLE);
                        // Page 1 replaces the rows; later pages append to them.
                        if (pageCount == 1) {
                            mListItems.clear();
                        }
                        // Example with pageSize 10: 10 comments on page 2 move pageCount to 3 and
                        // keep load-more on; 6 comments leave it at 2 and turn load-more off.
                        if (((List)jsonData.data).size() >= pageSize) {
                            pageCount++;
                            mPullToRefreshListView.setPullLoadEnable(true);
                        } else {
                            mPullToRefreshListView.setPullLoadEnable(false);
                        }
                        mListItems.addAll ((Collection)jsonData.data);

                        // initView normally builds the adapter; this branch only runs if it is
                        // still null.
                        if (commentAdapter == null) {
                            commentAdapter = new WorkDetailsCommentAdapter(this, getContext(), mListItems);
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
    public void onResume() {
        super.onResume();
    }
}
