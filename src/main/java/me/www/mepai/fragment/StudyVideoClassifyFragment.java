/*
 * Shows a paged list of video lessons for one tab, chosen by a TagClassifyBean passed in through
 * the fragment arguments. getInstance stores the bean, and initFragmentView reads it back and
 * builds the list. The public refreshCourseClassifyData and the pull-up listener map the bean's
 * tabId to a lesson type and send a GET through loadCLassData. onSucceed parses the reply into
 * mRecommendAll, which the adapter shares, and moves page forward only after a full page, so page
 * is the cursor shared between requests and replies.
 */
package me.www.mepai.fragment;

import android.os.Bundle;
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
import me.www.mepai.adapter.StudyAcademyListAdapter;
import me.www.mepai.entity.TagClassifyBean;
import me.www.mepai.entity.VideoClassListBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class StudyVideoClassifyFragment extends BaseFragment {

    private static final String TAG = StudyVideoClassifyFragment.class.getSimpleName();

    RecyclerView rcAcademyList;
    @ViewInject(R.id.rc_academy_list)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    /**
     * One-based page number sent as the page parameter. refreshCourseClassifyData resets it to 1,
     * and onSucceed increments it only after a full page arrives.
     */
    private int page = 1;
    /**
     * Used both as the per_num sent to the server and as the full-page threshold: a reply with
     * fewer rows than this turns further pulling off.
     */
    private int pageCount = 20;
    private StudyAcademyListAdapter adapter;
    private TagClassifyBean tagClassifyBean;
    private b_2 mWrapAdapter;

    private static final String NEW_TYPE = "new";
    private static final String RECOMMEND_TYPE = "recommend";
    private static final String FOLLOW_TYPE = "follow";
    private static final String CATEGORY_TYPE = "category";
    /**
     * The same list instance is handed to StudyAcademyListAdapter, so clearing or appending here
     * changes what the adapter shows; it must be changed in place, never reassigned.
     */
    private List<VideoClassListBean> mRecommendAll = new ArrayList<>();
    @ViewInject(R.id.no_data)
    TextView tvNoData;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Stores the bean under the "video_category" key, which initFragmentView reads back with the
     * same key.
     */
    public static StudyVideoClassifyFragment getInstance(TagClassifyBean tagClassifyBean) {
        StudyVideoClassifyFragment fragment = new StudyVideoClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_category", tagClassifyBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // The RecyclerView is taken from the pull-to-refresh container rather than injected, so
        // rcAcademyList stays null until this runs, and isBottom depends on that.
        rcAcademyList = mPullToRefreshRecyclerView.getRefreshableView();
        rcAcademyList.setHasFixedSize(true);
        rcAcademyList.setLayoutManager(linearLayoutManager);
        adapter = new StudyAcademyListAdapter(getContext(), mRecommendAll);
        // mRecommendAll is shown through adapter, but the list view's adapter is mWrapAdapter, and
        // it is mWrapAdapter that onSucceed notifies after each change.
        mWrapAdapter = new b_2<>(adapter);
        rcAcademyList.setAdapter(mWrapAdapter);

        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Passing false keeps the current page unless the list is empty, so pulling up
                // requests the page after the last full one.
                refreshCourseClassifyData(false);
            }
        });
    }

    /**
     * Builds the query from the current page state and sends it under request id 113000, which
     * onSucceed matches. For example, page 2, size 20, type "category" and id "7" give page="2",
     * per_num="20", type="category", category_id="7"; category_id is left unset when Tools.NotNull
     * rejects it.
     */
    private void loadCLassData(String type, String category_id) {
        ClientRes res = new ClientRes();
        res.page = "" + page;
        res.per_num = "" + pageCount;
        if (Tools.NotNull(category_id)) {
            res.category_id = "" + category_id;
        }
        res.type = "" + type;
        PostServer.getInstance(getActivity()).netGet(
                113000,
                res, "/v5/education/lessons", this);
    }

    @Override
    public void initFragmentView(View view) {
        ViewUtils.inject(this, view);
        try {
            // Any exception while reading the arguments is swallowed and leaves tagClassifyBean
            // null; refreshCourseClassifyData then only shows the no-data view.
            tagClassifyBean = (TagClassifyBean) getArguments().getSerializable("video_category");
        } catch (Exception e) {

        }
        initUI();
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 113000) {
            try {
                if (mPullToRefreshRecyclerView != null) {
                    mPullToRefreshRecyclerView.e();
                }
                // The body is parsed twice: first without a data type just to read code, then with
                // the typed lesson list, and only when code is "100001". Any other code changes
                // nothing on screen here.
                ClientReq res = GsonHelp.getJsonData(response.get().toString(),
                        new TypeToken<ClientReq>() {
                        }.getType());
                if (res.code.equals("100001")) {
                    ClientReq<List<VideoClassListBean>> dps = GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<VideoClassListBean>>>() {
                            }.getType());
                    if (Tools.NotNull(dps)) {
                        if (tvNoData != null) {
                            tvNoData.setVisibility(View.GONE);
                        }
                        // Page 1 means a fresh load, so the old rows are dropped before the new
                        // ones are appended.
                        if (page == 1) {
                            mRecommendAll.clear();
                        }
                        if (Tools.NotNull(dps.data)) {
                            // With pageCount 20, a reply of 20 rows moves page from 1 to 2 and
                            // keeps pull-from-end on. A reply of 13 rows leaves page as it is and
                            // disables pulling, so no more requests follow.
                            if (dps.data.size() < pageCount) {
                                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                            } else {
                                page++;
                                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                            }
                            mRecommendAll.addAll(dps.data);
                        } else {
                            // An empty data list shows a toast when rows are already shown, and
                            // the no-data view when nothing is.
                            if (Tools.NotNull(mRecommendAll)) {
                                ToastUtil.showToast(this.getContext(), "数据都加载完了");
                            } else {
                                if (tvNoData != null) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        mWrapAdapter.notifyDataSetChanged();
                    } else {
                        if (Tools.NotNull(mRecommendAll)) {
                            ToastUtil.showToast(this.getContext(), "数据都加载完了");
                        } else {
                            if (tvNoData != null) {
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A parse or view exception ends the same way as an empty reply: a toast if rows
                // exist, otherwise the no-data view.
                if (Tools.NotNull(mRecommendAll)) {
                    ToastUtil.showToast(this.getContext(), "数据都加载完了");
                } else {
                    if (tvNoData != null) {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void refreshCourseClassifyData(boolean isRefresh) {
        // Even when called with false, an empty list forces page 1, so the first load never starts
        // mid-list.
        if (isRefresh || !Tools.NotNull(mRecommendAll)) {
            page = 1;
        }
        if (null != tagClassifyBean) {
            if (tvNoData != null) {
                tvNoData.setVisibility(View.GONE);
            }
            // tabId "0", "1" and "2" request the recommend, new and follow types without a
            // category. Any other tabId requests the category type with the bean's category_id.
            // Only the "0" tab hides the recommend image in the adapter, and each branch sets its
            // own empty-view text.
            if (tagClassifyBean.tabId.equalsIgnoreCase("0")) {
                adapter.setShowRecommendImg(false);
                loadCLassData(RECOMMEND_TYPE, null);
                tvNoData.setText("暂无推荐课程");
            } else if (tagClassifyBean.tabId.equalsIgnoreCase("1")) {
                adapter.setShowRecommendImg(true);
                loadCLassData(NEW_TYPE, null);
                tvNoData.setText("暂无新的课程");
            } else if (tagClassifyBean.tabId.equalsIgnoreCase("2")) {
                adapter.setShowRecommendImg(true);
                loadCLassData(FOLLOW_TYPE, null);
                tvNoData.setText("总要多关注点人才能出师呀");
            } else {
                adapter.setShowRecommendImg(true);
                tvNoData.setText("暂无数据");
                loadCLassData(CATEGORY_TYPE, tagClassifyBean.category_id);
            }
        } else {
            if (tvNoData != null) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_classify;
    }

    /**
     * 页面数据初始化
     */
    private void initUI() {
        initRecyclerView();
    }


    /**
     * True when rcAcademyList cannot scroll further down (direction 1). It must be called only
     * after initFragmentView has set rcAcademyList.
     */
    public boolean isBottom() {
        return (!rcAcademyList.canScrollVertically(1));
    }
}
