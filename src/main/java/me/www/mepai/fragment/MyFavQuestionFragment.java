/*
 * Shows the user's collected questions in a pull-to-refresh list, loaded from the server one page
 * at a time. initFragmentView binds the views, wraps the adapter around the shared data list and
 * starts the first load. Pull-down calls refreshData, which resets pageCount to 1, and pull-up
 * calls getData for the next page. onSucceed handles request 104004: it clears data only on page
 * 1, appends the new page, moves pageCount on only after a full page, and switches the pull mode
 * to match. getInstance hands out one shared instance until fragmentFinish clears it.
 */
package me.www.mepai.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.kevin.wraprecyclerview.b_2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.adapter.MyQuestionFavListAdapter;
import me.www.mepai.entity.MyQuestionBean;
import me.www.mepai.interfaces.ILoadFinishListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;

public class MyFavQuestionFragment extends BaseFragment implements ILoadFinishListener {
    /**
     * Shared instance returned by getInstance; it stays set until fragmentFinish nulls it, after
     * which getInstance builds a new fragment.
     */
    private static MyFavQuestionFragment favoriteFragment;
    @ViewInject(R.id.fav_content)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @ViewInject(R.id.fac_no_data)
    TextView noData;

    RecyclerView recycler;
    private b_2<MyQuestionFavListAdapter> mWrapAdapter;
    private MyQuestionFavListAdapter adapter;
    /**
     * Sent as per_num; a response with at least this many items counts as a full page, meaning
     * more may follow.
     */
    private int pageSize = 10;
    /**
     * Next page to request; when it is 1, the next response replaces the list instead of adding to
     * it.
     */
    private int pageCount = 1;

    /**
     * 单例
     */
    public static MyFavQuestionFragment getInstance() {
        if (favoriteFragment == null) {
            favoriteFragment = new MyFavQuestionFragment();
        }
        return favoriteFragment;
    }

    /**
     * Backing list held by reference in the adapter, so it is cleared and filled in place and the
     * wrapper is then notified.
     */
    private List<MyQuestionBean.ItemsBean>data = new ArrayList<>();

    @Override
    public void initFragmentView(View rootView) {
        // Fills the @ViewInject fields, which must happen before any of them is used below.
        ViewUtils.inject(this, rootView);

        noData.setText("错过好贴太可惜了");
        recycler = mPullToRefreshRecyclerView.getRefreshableView();
        recycler.setBackgroundColor(getResources().getColor(R.color.white));
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MyQuestionFavListAdapter(getContext(),data);
        mWrapAdapter = new b_2<>(adapter);
        recycler.setAdapter(mWrapAdapter);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getData();
            }
        });

        // Initial load goes through refreshData so that pageCount starts at 1.
        refreshData();
    }

    // 获取数据
    public void getData() {
        // Parameters are sent as strings; for example, pageCount 3 and pageSize 10 send page "3"
        // and per_num "10", and 104004 marks the reply in onSucceed.
        ClientRes clientRes = new ClientRes();
        clientRes.per_num = pageSize + "";
        clientRes.page = pageCount + "";

        String url = "/v5/profile/question/collection";
        PostServer.getInstance(getContext()).netGet(104004, clientRes, url, this);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 104004) {
            try {
                mPullToRefreshRecyclerView.e();
                // This first parse uses the raw ClientReq only to read code; the body is parsed
                // again with the list type once code is 100001.
                ClientReq<List<MyQuestionBean.ItemsBean>> clientReq = GsonHelp.getJsonData(response
                        .get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                if (clientReq.code.equals("100001")) {
                    clientReq = GsonHelp.getJsonData(response
                            .get().toString(), new TypeToken<ClientReq<List<MyQuestionBean.ItemsBean>>>() {
                    }.getType());
                    // Page 1 means a refresh, so old rows are dropped before the new ones are
                    // added.
                    if (pageCount == 1) {
                        data.clear();
                    }
                    data.addAll(clientReq.data);

                    // For example, 10 items returned with pageSize 10 advance pageCount and enable
                    // both pull directions; 7 items mean the last page, so pageCount stays and
                    // only pull-down remains.
                    if (clientReq.data.size() >= pageSize) {
                        pageCount++;
                        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }

                    // Visibility follows the whole accumulated list rather than this page, so an
                    // empty later page keeps the earlier rows on screen.
                    if (data.size() > 0) {
                        noData.setVisibility(View.GONE);
                        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        mPullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                    mWrapAdapter.notifyDataSetChanged();
                } else {
                    // For any other code on the first page, both the list and the empty hint are
                    // hidden; on later pages the existing rows stay.
                    if (pageCount == 1) {
                        noData.setVisibility(View.GONE);
                        mPullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // If parsing fails on the first page, the empty hint is hidden and the list's
                // visibility is left unchanged.
                if (pageCount == 1) {
                    noData.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void refreshData() {
        pageCount = 1;
        getData();
    }

    public void fragmentFinish() {
        // Clears the shared instance so the next getInstance call creates a fresh fragment.
        favoriteFragment = null;
    }

    @Override
    public void onLoadFinish(int state) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_work_favorite;
    }

    @Override
    public void onClick(View v) {

    }

}
