/*
 * Shows user search results in a pull-to-refresh list inside the search screen and opens a tapped
 * user's space in SomeoneSpaceNewActivity. It also records the "SearchMifanPage" analytics event
 * when its view is set up. The hosting SearchActivity appends pages through setDataNet, clears
 * them with delData before a new query and stops the spinners with stopLoad. Pull gestures go back
 * to the host, and a refresh first resets its userPageCount to 1. One instance lives in a static
 * field until onDestroyView clears it.
 */
package me.www.mepai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.SearchActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.adapter.SearchUserAdapter;
import me.www.mepai.entity.IDoUser;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class SearchUserFragment extends BaseFragment {
    @ViewInject(R.id.xlv_fragment_found_search)
    XListView listView;
    List<IDoUser> userData;
    SearchUserAdapter userAdapter;

    /**
     * Shared instance handed out by getInstance. It is cleared with the view, so a later call
     * makes a fresh fragment.
     */
    private static SearchUserFragment fragment;

    public static SearchUserFragment getInstance() {
        if (fragment == null) {
            fragment = new SearchUserFragment();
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

    /**
     * Empties the list the adapter reads, refreshes the adapter and hides the list. Any exception
     * is swallowed, so a reset never fails in the caller.
     */
    public void delData() {
        try {
            if (userData != null) {
                userData.clear();
            }
            if (userAdapter != null) {
                userAdapter.notifyDataSetChanged();
            }
            if (listView!=null) {
                listView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initFragmentView(View rootView) {
        ViewUtils.inject(this, rootView);
        // Sent through MobclickAgent each time this method runs.
        MobclickAgent.onEvent(getContext(), "SearchMifanPage");
        listView.setPullRefreshEnable(true);
        // Load-more stays off until the host calls isPullLoadEnabel(true).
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
                // userPageCount is set back to 1, so the host reloads from the first page.
                if (getContext() instanceof SearchActivity) {
                    ((SearchActivity) getContext()).userPageCount = 1;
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
                    Intent toAccountSpace = new Intent(getContext(), SomeoneSpaceNewActivity.class);
                    // The user id goes as a string under the "uid" extra, and the screen is
                    // started from the host activity.
                    toAccountSpace.putExtra("uid", String.valueOf(userData.get(position).id));
                    getActivity().startActivity(toAccountSpace);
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

    public void setDataNet(List<IDoUser> dataNet) {
        // A page is dropped when Tools.NotNull rejects it or the fragment has no context, so a
        // response that arrives after detaching leaves the list alone.
        if (Tools.NotNull(dataNet) && getContext() != null) {
            if (userData == null) {
                userData = new ArrayList<>();
            }
            userData.addAll(dataNet);
            if (userData.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                if (userAdapter == null) {
                    // The adapter shares userData, so later appends and clears reach it through
                    // notifyDataSetChanged.
                    userAdapter = new SearchUserAdapter(getContext(), userData);
                    listView.setAdapter(userAdapter);
                }
                userAdapter.notifyDataSetChanged();
            } else {
                listView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Stops both the load-more and the refresh animation, and does nothing before the list is
     * injected.
     */
    public void stopLoad() {
        if(listView!=null) {
            listView.stopLoadMore();
            listView.stopRefresh();
        }
    }
}
