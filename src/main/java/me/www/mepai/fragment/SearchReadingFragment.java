/*
 * Shows reading search results in a pull-to-refresh list inside the search screen and opens
 * ReadingDetailActivity for a tapped item by its id. The hosting SearchActivity appends pages
 * through setDataNet, clears them with delData before a new query and stops the spinners with
 * stopLoad. Pull gestures are forwarded to the host. A refresh first resets the host's
 * questionPageCount, the same counter the question tab resets. One instance lives in a static
 * field until onDestroyView clears it.
 */
package me.www.mepai.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SearchActivity;
import me.www.mepai.adapter.SearchReadingAdapter;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class SearchReadingFragment extends BaseFragment {
    @ViewInject(R.id.xlv_fragment_found_search)
    XListView listView;
    /**
     * List of reading results that the adapter reads directly, so appends and clears show after
     * notifyDataSetChanged.
     */
    List<ReadingItemBean> questionsData;
    SearchReadingAdapter questionAdapter;

    /**
     * Returned by getInstance and cleared with the view, so a later call creates a fresh fragment.
     */
    private static SearchReadingFragment fragment;

    public static SearchReadingFragment getInstance() {
        if (fragment == null) {
            fragment = new SearchReadingFragment();
            
        }
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_found_search_history;
    }

    @Override
    public void onClick(View v) {

    }

    public void delData() {
        try {
            if (questionsData != null) {
                questionsData.clear();
            }
            if (questionAdapter != null) {
                questionAdapter.notifyDataSetChanged();
            }
            // listView is not null-checked. A failure here happens after the data is cleared and
            // is swallowed by the empty catch.
            listView.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    public void initFragmentView(View rootView) {
        ViewUtils.inject(this, rootView);
        listView.setPullRefreshEnable(true);
        // Load-more starts disabled until the host calls isPullLoadEnabel(true).
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                if (getContext() instanceof SearchActivity) {
                    ((SearchActivity) getContext()).onLoad();
                }
            }

            @Override
            public void onRefresh() {
                // Sets the host's page counter back to 1, so the reload starts from the first
                // page.
                if (getContext() instanceof SearchActivity) {
                    ((SearchActivity) getContext()).questionPageCount = 1;
                    ((SearchActivity) getContext()).onRefresh();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list has a header row before the data
                position--;
                if (position >= 0) {
                    ReadingDetailActivity.startReadingDetailActivity(getContext(), questionsData.get(position).id);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragment = null;
    }

    public void isPullLoadEnabel(boolean b) {
        if(listView!=null)
        listView.setPullLoadEnable(b);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setDataNet(List<ReadingItemBean> dataNet) {
        // Pages rejected by Tools.NotNull, or arriving while the fragment has no context, are
        // dropped without touching the list.
        if (Tools.NotNull(dataNet) && getContext() != null) {
            if (questionsData == null) {
                questionsData = new ArrayList<>();
            }
            questionsData.addAll(dataNet);
            if (questionsData.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                if (questionAdapter == null) {
                    questionAdapter = new SearchReadingAdapter(getContext(), questionsData);
                    listView.setAdapter(questionAdapter);
                }
                questionAdapter.notifyDataSetChanged();
            } else {
                // Hides the list when no items are held after the append.
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops both the load-more and the refresh animation, and does nothing before injection.
     */
    public void stopLoad() {
        if(listView!=null) {
            listView.stopLoadMore();
            listView.stopRefresh();
        }
    }
}
