/*
 * Shows the user's favourited lessons in a two-column pull-to-refresh grid that loads 10 items per
 * page. initFragmentView sets up the grid and fires the first request through refreshData. Each
 * pull or refresh ends in getData, and the reply comes back in onSucceed under request code
 * 104003. onSucceed fills the shared data list, advances pageCount and turns pull-up loading on or
 * off. getInstance hands out one cached instance until fragmentFinish clears it.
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
import me.www.mepai.adapter.MyFavoriteLessonAdapter;
import me.www.mepai.entity.MyFavoriteLessonBean;
import me.www.mepai.interfaces.ILoadFinishListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;

/**
 * 类目名称：收藏视频的收藏
 */

public class MyClassFavoriteFragment extends BaseFragment implements ILoadFinishListener {
    @ViewInject(R.id.fav_content)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @ViewInject(R.id.fac_no_data)
    TextView noData;
    /**
     * Cached instance returned by getInstance; it stays set until fragmentFinish sets it back to
     * null.
     */
    private static MyClassFavoriteFragment favoriteFragment;
    RecyclerView recycler;
    private MyFavoriteLessonAdapter adapter;
    private b_2<MyFavoriteLessonAdapter> mWrapAdapter;
    /**
     * pageCount is the page the next getData call asks for; 1 means the response replaces the list
     * instead of extending it.
     */
    private int pageSize = 10, pageCount = 1;

    /**
     * The same list object is handed to the adapter, so onSucceed changes it in place and then
     * only needs to notify the adapter.
     */
    private List<MyFavoriteLessonBean> data =new ArrayList<>();
    /**
     * Returns the same instance on every call until fragmentFinish runs, then builds a new one on
     * the next call.
     */
    public static MyClassFavoriteFragment getInstance() {
        if (favoriteFragment == null)
            favoriteFragment = new MyClassFavoriteFragment();
        return favoriteFragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_work_favorite;
    }
    /**
     * Page number and page size are sent as strings; the reply is handled in onSucceed by matching
     * request code 104003.
     */
    public void getData() {
        ClientRes req = new ClientRes();
        req.per_num = pageSize + "";
        req.page = pageCount + "";
        PostServer.getInstance(getContext()).netGet(104003, req, "/v1/profile/collection/lesson", this);
    }
    @Override
    public void initFragmentView(View fragmentView) {
        ViewUtils.inject(this, fragmentView);
        noData.setText("好课值得反复学习");
        recycler = mPullToRefreshRecyclerView.getRefreshableView();
        recycler.setBackgroundColor(getResources().getColor(R.color.white));
        // Two columns laid out vertically in a staggered grid, so cells can differ in height.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MyFavoriteLessonAdapter(getContext(), data);
        mWrapAdapter = new b_2<>(adapter);
        // mWrapAdapter, not adapter, is set on the list, which is why onSucceed notifies
        // mWrapAdapter.
        recycler.setAdapter(mWrapAdapter);
        // Pulling down restarts from page 1; pulling up requests pageCount, which onSucceed has
        // already moved past the last full page.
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


    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 104003) {
            try {
                mPullToRefreshRecyclerView.e();
                ClientReq<List<MyFavoriteLessonBean>> res = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<MyFavoriteLessonBean>>>() {
                }.getType());
                if (res.code.equals("100001")) {
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // On a first-page result the old items are dropped, so a refresh does not
                    // duplicate entries.
                    if (pageCount == 1) {
                        data.clear();
                    }
                    data.addAll(res.data);
                    // A full page means more may follow. For example, 10 items on page 1 moves
                    // pageCount to 2 and allows pull-up, while 7 items leaves pageCount at 1 and
                    // allows only pull-down.
                    if (res.data.size() >= pageSize) {
                        pageCount++;
                        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // The empty label replaces the grid when the combined list has no items, and
                    // the grid comes back as soon as it has any.
                    if (data.size() <= 0) {
                        noData.setVisibility(View.VISIBLE);
                        mPullToRefreshRecyclerView.setVisibility(View.GONE);
                    } else {
                        noData.setVisibility(View.GONE);
                        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    }
                    mWrapAdapter.notifyDataSetChanged();
                } else if (pageCount == 1) {
                    noData.setVisibility(View.GONE);
                    mPullToRefreshRecyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing or handling throws on the first page, the empty label is hidden; the
                // grid's visibility is left unchanged.
                if (pageCount == 1) {
                    noData.setVisibility(View.GONE);
                }
            }
        }

    }
    @Override
    public void onClick(View view) {

    }
    @Override
    public void refreshData() {
        pageCount = 1;
        getData();
    }
    @Override
    public void onLoadFinish(int what) {



    }


    /**
     * Clears the cached instance so the next getInstance call creates a fresh fragment.
     */
    public void fragmentFinish() {
        favoriteFragment = null;
    }
}
