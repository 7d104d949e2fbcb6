/*
 * Shows the user's favorites as a two-column staggered grid with pull-down refresh and pull-up
 * paging. initFragmentView sets up the RecyclerView, creates MyFavoriteAdapter over the data list,
 * sets mWrapAdapter on the recycler and requests page 1. onSucceed with what 104002 clears or
 * extends data and notifies mWrapAdapter, and the adapter's removal callback notifies it too.
 * getInstance and fragmentFinish share a single static instance.
 */
package me.www.mepai.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import me.www.mepai.adapter.MyFavoriteAdapter;
import me.www.mepai.entity.MyFavoriteBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.LabelSpacesItemDecoration;

/**
 * 作品和景点收藏界面
 */
public class MyWorkFavoriteFragment extends BaseFragment {
    @ViewInject(R.id.fac_no_data)
    TextView noData;

    @ViewInject(R.id.fav_content)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    RecyclerView recycler;

    /**
     * pageCount is the next page to request; it advances only after a full page of pageSize rows.
     */
    private int pageSize = 10;
    private int pageCount = 1;
    /**
     * Shared with the adapter and only cleared or appended, never reassigned, so the adapter keeps
     * seeing the same list.
     */
    private List<MyFavoriteBean> data = new ArrayList<>();
    private MyFavoriteAdapter adapter;
    private b_2<MyFavoriteAdapter> mWrapAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_work_favorite;
    }

    @Override
    public void initFragmentView(View view) {
        ViewUtils.inject(this, view);
        noData.setText("世界那么大，你就没有想留下的人或景？");
        recycler = mPullToRefreshRecyclerView.getRefreshableView();
        recycler.setBackgroundColor(getResources().getColor(R.color.white));
        //LayoutManager的作用主要有两点，第一item视图的布局，第二item视图的滚动行为
        StaggeredGridLayoutManager staggeredGirdLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGirdLayoutManager);
        // Spacing value 15 is passed as it stands to the grid's item decoration.
        LabelSpacesItemDecoration decoration = new LabelSpacesItemDecoration(15);
        recycler.addItemDecoration(decoration);

        adapter = new MyFavoriteAdapter(getContext(), data);
        mWrapAdapter = new b_2<>(adapter);
        // Notifies mWrapAdapter, not adapter, because mWrapAdapter is what the recycler was given.
        adapter.callBack = new MyFavoriteAdapter.FavoriteDataChangeCallBack() {
            @Override
            public void dataDidRemoveItem() {
                if(mWrapAdapter!=null){
                    mWrapAdapter.notifyDataSetChanged();
                }
            }
        };

        recycler.setAdapter(mWrapAdapter);

        // Pulling down restarts from page 1; pulling up asks for the page pageCount now holds.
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

        refreshData();
    }

    /**
     * Creates the instance on first call; after fragmentFinish the next call makes a new one.
     */
    public static MyWorkFavoriteFragment getInstance() {
        if (favoriteFragment == null) {
            favoriteFragment = new MyWorkFavoriteFragment();
        }
        return favoriteFragment;
    }


    public void getData() {
        ClientRes res = new ClientRes();
        res.per_num = pageSize + "";
        res.page = pageCount + "";
        // The answer comes back through onSucceed with what 104002.
        PostServer.getInstance(getContext()).netGet(104002, res, "/v2/favorites", this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 104002) {
            try {
                mPullToRefreshRecyclerView.e();
                ClientReq s = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                if (s.code.equals("100001")) {
                    // Parsed again with a List<MyFavoriteBean> data type only after the code check
                    // passes.
                    s = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<MyFavoriteBean>>>() {
                    }.getType());
                    // This visibility comes from the page alone and is set again below from the
                    // total row count.
                    if (Tools.NotNull((List<MyFavoriteBean>) s.data)) {
                        noData.setVisibility(View.GONE);
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                    if (pageCount == 1) {
                        data.clear();
                    }
                    // A full page of 10 allows both pull directions; a shorter one allows only
                    // pull-down, e.g. 7 rows ends paging.
                    if (((List<MyFavoriteBean>) s.data).size() >= pageSize) {
                        pageCount++;
                        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    data.addAll((List<MyFavoriteBean>) s.data);
                    // With no rows in total, the grid is hidden and the empty-state text shown.
                    if(data.size()<=0){
                        noData.setVisibility(View.VISIBLE);
                        mPullToRefreshRecyclerView.setVisibility(View.GONE);
                    }else{
                        noData.setVisibility(View.GONE);
                        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    }
                    mWrapAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(getContext(), s.message);
                    // On page 1 any other code hides both the grid and the empty-state text.
                    if (pageCount == 1){
                        noData.setVisibility(View.GONE);
                        mPullToRefreshRecyclerView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse or view errors on page 1 hide both views; the null check covers a fragment
                // whose views were not injected.
                if (pageCount == 1 && noData!=null) {
                    noData.setVisibility(View.GONE);
                    mPullToRefreshRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void refreshData() {
        // Restarting at page 1 makes the next success clear data first.
        pageCount = 1;
        getData();
    }

    private static MyWorkFavoriteFragment favoriteFragment;

    public void fragmentFinish() {
        favoriteFragment = null;
    }
}
