/*
 * Shows work search results in a two-column staggered grid with pull-to-refresh. Pull gestures are
 * forwarded to the hosting SearchActivity. Pages handed to setDataNet are appended to one list,
 * which the adapter reads directly. stopLoad ends the gesture indicators, and delData empties the
 * results. A static instance is cached by getInstance and cleared when the view is destroyed.
 */
package me.www.mepai.fragment;

import android.app.ProgressDialog;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import f.g0_2;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.SearchActivity;
import me.www.mepai.adapter.TagWorksAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.util.Tools;

public class SearchWorkFragment extends BaseFragment {
    @ViewInject(R.id.rc_tag_works)
    RecyclerView rcTagWorks;
    @ViewInject(R.id.swip_reading_detail)
    PullToRefreshLayout swipReading;
    @ViewInject(R.id.tv_no_data)
    TextView tvNoData;
    @ViewInject(R.id.rl_no_data)
    RelativeLayout rlNodata;
    private TagWorksAdapter tagWorksAdapter;
    private ProgressDialog pDialog;
    /**
     * getInstance returns this same fragment until onDestroyView nulls it; after that, the next
     * call builds a new one.
     */
    private static SearchWorkFragment fragment;
    public static SearchWorkFragment getInstance() {
        if (fragment == null) {
            fragment = new SearchWorkFragment();
        }
        return fragment;
    }

    public SearchWorkFragment() {
    }

    /**
     * The adapter is built over this exact list, so clear and addAll show up after
     * notifyDataSetChanged without creating a new adapter.
     */
    private List<Event> worlsAll=new ArrayList<>();
    private int pageSize=20;
    private int pageCount=1;
    /**
     * Null checks let this run before the views are injected or the adapter exists.
     */
    public void delData(){
        if (worlsAll!=null)worlsAll.clear();
        if (tagWorksAdapter!=null)tagWorksAdapter.notifyDataSetChanged();
        if (rcTagWorks!=null)rcTagWorks.setVisibility(View.GONE);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_work;
    }

    @Override
    public void initFragmentView(View v) {
        ViewUtils.inject(this, v);
        //设置最内层RecyclerView的布局管理,分割线等
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@g0_2 @NonNull Rect outRect, @g0_2 @NonNull View view, @g0_2 @NonNull RecyclerView parent, @g0_2 @NonNull RecyclerView.State state) {
                // Each card gets 12 px on every side, so neighbouring cards sit 24 px apart and
                // the outer edges 12 px.
                outRect.left = 12;
                outRect.right = 12;
                outRect.bottom = 12;
                outRect.top = 12;
            }
        };
        rcTagWorks.addItemDecoration(decoration);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rcTagWorks.setLayoutManager(layoutManager);
        rcTagWorks.setNestedScrollingEnabled(false);
        //下拉刷新
        swipReading.setCanLoadMore(false);
        swipReading.setRefreshListener(new BaseRefreshListener() {
            // Resets the activity's work page counter to 1 before asking it to refresh. If the
            // host is not a SearchActivity, the gesture triggers nothing.
            @Override
            public void refresh() {
                //加载数据
                if (getContext() instanceof SearchActivity){
                    ((SearchActivity) getContext()).workPageCount=1;
                    ((SearchActivity) getContext()).onRefresh();
                }
            }

            @Override
            public void loadMore() {
                //加载数据
                if (getContext() instanceof SearchActivity){
                    ((SearchActivity) getContext()).onLoad();
                }
            }
        });
    }
    /**
     * The guard covers calls made before the layout is injected.
     */
    public void isPullLoadEnabel(boolean Enabel){
        if (swipReading!=null) swipReading.setCanLoadMore(Enabel);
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
        // Clearing the cache stops getInstance from handing out a fragment whose views are gone.
        fragment=null;
    }
    public void setDataNet(List<Event> works) {
        // Returns early, with existing results untouched, for a page that fails Tools.NotNull or
        // while the fragment is detached.
        if (!Tools.NotNull(works) || getContext() == null)return;
        if (worlsAll==null)worlsAll=new ArrayList<>();
            worlsAll.addAll(works);
        // For example, a second page of 20 on top of 20 gives 40 items; the adapter is created
        // only on the first non-empty page.
        if (worlsAll.size()>0){
            rcTagWorks.setVisibility(View.VISIBLE);
            if (tagWorksAdapter==null){
                tagWorksAdapter = new TagWorksAdapter(worlsAll, getContext(),false,"",1,this);
                tagWorksAdapter.isClickCoverToDetail=true;
            }
            // The adapter is set again only when the grid holds a different one.
            if (rcTagWorks.getAdapter()!=tagWorksAdapter) rcTagWorks.setAdapter(tagWorksAdapter);
            tagWorksAdapter.notifyDataSetChanged();
        }else{
            rcTagWorks.setVisibility(View.GONE);
        }
    }


    /**
     * Both indicators are finished, whichever gesture was active.
     */
    public void stopLoad() {
        if (swipReading!=null){
            swipReading.finishRefresh();
            swipReading.finishLoadMore();
        }
    }
}
