package me.www.mepai.fragment;

import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.base.BaseFragment;
import me.www.mepai.http.res.ResSquare;

/**
 * The older version's square tab (FragmentFactory index 11). Its page is not in the code; it holds
 * the feed list that MainActivity puts an uploading post into, and the list view and adapter that
 * show it once a page sets them.
 */
public class SquareFragment extends BaseFragment {
    private List<ResSquare.Data.FeedList> feedList = new ArrayList<>();
    public BaseAdapter feedAdapter;
    public PullToRefreshListView refreshListView;

    public List<ResSquare.Data.FeedList> getFeedList() {
        return feedList;
    }
}
