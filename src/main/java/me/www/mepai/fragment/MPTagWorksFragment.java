/*
 * Shows a tag's works in a two-column staggered grid. The first call to reloadData builds the
 * adapter from the given list and values. Later calls only update the master flag and report the
 * inserted range, so the caller must already have added the new items to that list.
 */
package me.www.mepai.fragment;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.adapter.TagWorksAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.util.SpacesItemDecoration;
import me.www.mepai.view.MPRecyclerView;

public class MPTagWorksFragment extends BaseFragment {

    @ViewInject(R.id.rc_tag_works_view)
    MPRecyclerView rcTagWorks;

    private TagWorksAdapter tagWorksAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_m_p_tag_works;
    }

    @Override
    public void initFragmentView(View view) {
        // Fills the annotated rcTagWorks field from the view; this must happen before rcTagWorks
        // is used below.
        ViewUtils.inject(this,view);
        rcTagWorks.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Nested scrolling is off, so the grid moves with the scrolling parent it is placed in.
        rcTagWorks.setNestedScrollingEnabled(false);
        rcTagWorks.setItemViewCacheSize(20);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(12);
        rcTagWorks.addItemDecoration(spacesItemDecoration);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * eventList, title, id and tagInfoBean are used only when the adapter is first built. If
     * notifyItemRangeInserted throws, the whole grid is refreshed instead.
     */
    public void reloadData(List<Event> eventList, boolean is_master, String title, int id, TagInfoBean tagInfoBean, int positionStart, int itemCount) {
        if (tagWorksAdapter == null) {
            tagWorksAdapter = new TagWorksAdapter(eventList, getContext(), is_master, title, id, this,tagInfoBean);
            rcTagWorks.setAdapter(tagWorksAdapter);
        } else {
            tagWorksAdapter.setMaster(is_master);
            try {
                tagWorksAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }catch (Exception c){
                tagWorksAdapter.notifyDataSetChanged();
            }

        }
    }
}
