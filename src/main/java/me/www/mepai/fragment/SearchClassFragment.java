/*
 * Shows class search results in two lists inside a pull-to-refresh layout: lessons in a two-column
 * grid and open classes in a single column. Paging is driven by the hosting SearchActivity. A pull
 * to refresh sets its classPageCount to 1 and calls onRefresh, and a load-more calls onLoad. The
 * activity then pushes results back through setDataNet and ends the loading state with stopLoad
 * and isPullLoadEnabel. Results keep accumulating in mLessonBeans and mOpenclassBeans until
 * delData clears them, and getInstance serves one static instance that onDestroyView drops.
 */
package me.www.mepai.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.SearchActivity;
import me.www.mepai.adapter.SearchClassAdapter;
import me.www.mepai.adapter.SearchOpenClassAdapter;
import me.www.mepai.entity.ClassBean;
import me.www.mepai.util.Tools;

public class SearchClassFragment extends BaseFragment {
    @ViewInject(R.id.rc_search_class)
    RecyclerView rcSearchClass;
    @ViewInject(R.id.rc_search_openclass)
    RecyclerView rcSearchOpenClass;
    @ViewInject(R.id.swip_reading_detail)
    PullToRefreshLayout mPullToRefreshLayout;
    /**
     * Static instance shared through getInstance. onDestroyView sets it to null, so a later call
     * builds a new fragment.
     */
    private static SearchClassFragment fragment;
    private SearchClassAdapter mSearchClassAdapter;
    private SearchOpenClassAdapter mSearchOpenClassAdapter;
    private List<ClassBean.LessonBean> mLessonBeans = new ArrayList<>();
    private List<ClassBean.OpenclassBean> mOpenclassBeans = new ArrayList<>();

    public static SearchClassFragment getInstance() {
        if (fragment == null) {
            fragment = new SearchClassFragment();
        }
        return fragment;
    }

    /**
     * Empties both lists and drops both adapters, so the next setDataNet creates fresh adapters,
     * then hides the layout. Any exception, such as the layout not yet being injected, is
     * swallowed.
     */
    public void delData() {
        try {
            if (mLessonBeans != null) {
                mLessonBeans.clear();
            }
            if (mOpenclassBeans != null) {
                mOpenclassBeans.clear();
            }
            if (mSearchClassAdapter != null) {
                mSearchClassAdapter = null;
            }
            if (mSearchOpenClassAdapter != null) {
                mSearchOpenClassAdapter = null;
            }
            mPullToRefreshLayout.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }


    @Override
    public void initFragmentView(View v) {
        ViewUtils.inject(this, v);
        // Lessons use a two-column grid and open classes a single column. Nested scrolling is off
        // on both.
        rcSearchClass.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcSearchOpenClass.setLayoutManager(new LinearLayoutManager(getContext()));
        rcSearchClass.setNestedScrollingEnabled(false);
        rcSearchOpenClass.setNestedScrollingEnabled(false);
        mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Does nothing unless the host is SearchActivity. Resetting classPageCount to 1
                // before onRefresh makes the reload start at the first page.
                if (getContext() instanceof SearchActivity) {
                    ((SearchActivity) getContext()).classPageCount = 1;
                    ((SearchActivity) getContext()).onRefresh();
                }
            }

            @Override
            public void loadMore() {
                if (getContext() instanceof SearchActivity) {
                    ((SearchActivity) getContext()).onLoad();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_found_search_class;
    }

    public void isPullLoadEnabel(boolean isPullLoadEnabel) {
        mPullToRefreshLayout.setCanLoadMore(isPullLoadEnabel);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragment = null;
    }

    /**
     * Appends to the existing results and never clears them, so delData must run before a new
     * search. Items of type "lesson" go to the grid and every other type goes to the open-class
     * list. The method returns without changes when Tools.NotNull rejects bean or the fragment has
     * no context.
     */
    public void setDataNet(List<ClassBean> bean) {
        if (!Tools.NotNull(bean)) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (mLessonBeans == null) {
            mLessonBeans = new ArrayList<>();
        }
        if (mOpenclassBeans == null) {
            mOpenclassBeans = new ArrayList<>();
        }
        if (bean != null && bean.size() > 0) {
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).type.equals("lesson")) {
                    mLessonBeans.add(bean.get(i).lesson);
                } else {
                    mOpenclassBeans.add(bean.get(i).openclass);
                }
            }
            mPullToRefreshLayout.setVisibility(View.VISIBLE);
            // Each adapter is created once around the same list, so later appends only need
            // notifyDataSetChanged.
            if (mSearchClassAdapter == null) {
                mSearchClassAdapter = new SearchClassAdapter(getContext(), mLessonBeans);
                rcSearchClass.setAdapter(mSearchClassAdapter);
            }
            if (mSearchOpenClassAdapter == null) {
                mSearchOpenClassAdapter = new SearchOpenClassAdapter(getContext(), mOpenclassBeans);
                rcSearchOpenClass.setAdapter(mSearchOpenClassAdapter);
            }
            mSearchClassAdapter.notifyDataSetChanged();
            mSearchOpenClassAdapter.notifyDataSetChanged();
        } else {
            // An empty result list hides the whole layout.
            mPullToRefreshLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Ends both the refresh and load-more indicators. The activity calls this once a response has
     * been handled.
     */
    public void stopLoad() {
        mPullToRefreshLayout.finishRefresh();
        mPullToRefreshLayout.finishLoadMore();
    }
}
