/*
 * Shows the user's favorited readings as a paged, pull-to-refresh list. initFragmentView injects
 * the views, sets the empty-state text, wires refresh and load-more, then calls refreshData to
 * request page one. onSucceed handles code 104006: it appends each page, moves to the next page
 * only after a full page of 10, and switches between the list and the empty view. One shared
 * instance is handed out through getInstance until fragmentFinish clears it.
 */
package me.www.mepai.fragment;

import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.adapter.MyCollectAricleAdapter;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;
import me.www.mepai.view.xlistview.XListView.IXListViewListener;

public class MyArticleFavoriteFragment extends BaseFragment {
    private static MyArticleFavoriteFragment favoriteFragment;
    @ViewInject(R.id.xlistview)
    XListView mXListView;

    @ViewInject(R.id.fac_no_data)
    TextView noData;

    /**
     * A page holding 10 items counts as full and enables load-more.
     */
    private int pageSize = 10;
    private int pageCount = 1;
    private List<ReadingItemBean> data = new ArrayList<>();
    private MyCollectAricleAdapter adapter;

    public static MyArticleFavoriteFragment getInstance() {
        if (favoriteFragment == null) {
            favoriteFragment = new MyArticleFavoriteFragment();
        }
        return favoriteFragment;
    }

    public void getData() {
        ClientRes res = new ClientRes();
        res.per_num = pageSize + "";
        res.page = pageCount + "";
        // The response comes back to onSucceed with code 104006.
        PostServer.getInstance(getContext()).netGet(104006, res, "/v5/profile/readings/collection", this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_reading_favorite;
    }

    @Override
    public void initFragmentView(View v) {
        ViewUtils.inject(this, v);
        noData.setText("世界那么大，你就没有想留下的人或景？");
        mXListView.setPullRefreshEnable(true);
        // Load-more stays off until a full page arrives.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                pageCount = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        refreshData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 104006) {
            try {
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                ClientReq req = GsonHelp.getJsonData(response.get().toString(),
                        new TypeToken<ClientReq>() {
                        }.getType());
                if (req.code.equals("100001")) {
                    ClientReq<List<ReadingItemBean>> priseReq = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<ReadingItemBean>>>() {
                            }.getType());
                    // This first visibility choice is replaced below by the check on the whole
                    // list. For example, an empty page 2 after 10 loaded items still shows the
                    // list.
                    if (!Tools.NotNull(priseReq.data)) {
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        noData.setVisibility(View.GONE);
                    }
                    if (pageCount == 1) {
                        data.clear();
                    }
                    // 10 items move pageCount on and enable load-more; 3 items disable it and keep
                    // pageCount.
                    if (priseReq.data != null && priseReq.data.size() >= pageSize) {
                        pageCount++;
                        mXListView.setPullLoadEnable(true);
                    } else {
                        mXListView.setPullLoadEnable(false);
                    }
                    if (priseReq.data != null) {
                        data.addAll(priseReq.data);
                    }
                    // Based on all collected items, not just this page.
                    if (data.size() <= 0) {
                        noData.setVisibility(View.VISIBLE);
                        mXListView.setVisibility(View.GONE);
                    } else {
                        noData.setVisibility(View.GONE);
                        mXListView.setVisibility(View.VISIBLE);
                    }
                    if (adapter == null) {
                        adapter = new MyCollectAricleAdapter(data, getContext(), MyArticleFavoriteFragment.this);
                        mXListView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(getContext(), req.message);
                    // On a non-success code, the first page hides both the list and the empty
                    // view; later pages leave what is already shown.
                    if (pageCount == 1) {
                        noData.setVisibility(View.GONE);
                        mXListView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parsing failure on the first page hides both views in the same way.
                if (pageCount == 1) {
                    if (noData != null) {
                        noData.setVisibility(View.GONE);
                        mXListView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void refreshData() {
        // Resets to page 1 so onSucceed clears the old items before adding new ones.
        pageCount = 1;
        getData();
    }

    public void fragmentFinish() {
        favoriteFragment = null;
    }
}
