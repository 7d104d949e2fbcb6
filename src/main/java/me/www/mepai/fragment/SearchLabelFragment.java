/*
 * Shows tag search results in a pull-to-refresh list inside the search screen and offers tag
 * creation once the results run out. The hosting SearchActivity pushes each page in through
 * setDataNet, which appends to tagData and builds the adapter once. delData empties everything
 * before a new query, and stopLoad ends the spinners after a response. Pull gestures go back to
 * the host, and a refresh first resets its labelPageCount to 1. The bottomView footer and the
 * no-data view's create button both open CreateTagActivity when getUser_2 returns a user, and call
 * Tools.resetLoginInfo otherwise.
 */
package me.www.mepai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.CreateTagActivity;
import me.www.mepai.activity.SearchActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.adapter.SearchLabelAdapter;
import me.www.mepai.entity.TagBean;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class SearchLabelFragment extends BaseFragment {
    @ViewInject(R.id.xlv_fragment_found_search)
    XListView listView;
    List<TagBean> tagData;
    SearchLabelAdapter labelAdapter;
    /**
     * Footer inflated once in initBottomUI. The same object is added and removed, so footer-count
     * checks elsewhere can tell whether it is attached.
     */
    private View bottomView;

    @ViewInject(R.id.no_data)
    RelativeLayout relativeLayoutNoData;

    @ViewInject(R.id.tv_search_create_tag_two)
    TextView noDataCreateTag;
    /**
     * Shared instance returned by getInstance. onDestroyView clears it, so the next call creates a
     * new fragment instead of reusing one whose view is gone.
     */
    private static SearchLabelFragment fragment;

    public static SearchLabelFragment getInstance() {
        if (fragment == null) {
            fragment = new SearchLabelFragment();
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

    private void initBottomUI() {
        // Inflated without a parent because it is attached later as a list footer.
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_bottom_layout, null);
        TextView tvAddTags = (TextView) bottomView.findViewById(R.id.tv_search_create_tag);
        tvAddTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getUser_2 returns null, no tag screen opens and Tools.resetLoginInfo runs
                // instead. The no-data button below follows the same rule.
                if (MPApplication.getInstance().getUser_2() != null) {
                    CreateTagActivity.startCreateTagActivity(getContext());
                } else {
                    Tools.resetLoginInfo(getContext());
                }
            }
        });
        noDataCreateTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MPApplication.getInstance().getUser_2() != null) {
                    CreateTagActivity.startCreateTagActivity(getContext());
                } else {
                    Tools.resetLoginInfo(getContext());
                }
            }
        });
    }

    /**
     * Resets the tab before a new search. It empties the list the adapter reads, refreshes the
     * adapter, hides the list and detaches the footer.
     */
    public void delData() {
        try {
            if (tagData != null) {
                tagData.clear();
            }
            if (labelAdapter != null) {
                labelAdapter.notifyDataSetChanged();
            }
            if (listView!=null) {
                listView.setVisibility(View.GONE);
            }
            // One footer is treated as the list's own baseline, so only a count above one means
            // bottomView is attached. If listView was never injected this line throws, and the
            // empty catch swallows it.
            if (listView.getFooterViewsCount()>1) {
                listView.removeFooterView(bottomView);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initFragmentView(View rootView) {
        // Injection must come first, because initBottomUI and the calls below read the injected
        // listView and noDataCreateTag.
        ViewUtils.inject(this, rootView);
        MobclickAgent.onEvent(getContext(), "SearchTagsPage");
        initBottomUI();
        listView.setPullRefreshEnable(true);
        // Load-more starts off. The host turns it on through isPullLoadEnabel when more pages may
        // exist.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                // Outside SearchActivity the gestures do nothing, and nothing here stops the
                // spinner.
                if (getContext() instanceof SearchActivity) {
                    ((SearchActivity) getContext()).onLoad();
                }
            }

            @Override
            public void onRefresh() {
                // Resetting labelPageCount to 1 makes the host fetch from the first page again.
                if (getContext() instanceof SearchActivity) {
                    ((SearchActivity) getContext()).labelPageCount = 1;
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
                    Bundle bundle = new Bundle();
                    // The tag id travels as a string under "TAGID" and its text under "labelName".
                    // Both are wrapped in a Bundle under the "data" extra.
                    bundle.putString("TAGID", String.valueOf(tagData.get(position).id));
                    bundle.putString("labelName", tagData.get(position).text);
                    Intent intent = new Intent(getContext(), SuperTagActivity.class);
                    intent.putExtra("data", bundle);
                    getContext().startActivity(intent);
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

    /**
     * Appends one page and never replaces, so delData must run before a new query or the old
     * results stay in the list.
     */
    public void setDataNet(List<TagBean> dataNet) {
        relativeLayoutNoData.setVisibility(View.GONE);
        if (tagData == null) {
            tagData = new ArrayList<>();
        }
        tagData.addAll(dataNet);
        if (tagData.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            if (labelAdapter == null) {
                // The adapter receives tagData itself, so later addAll and clear calls show up
                // after notifyDataSetChanged.
                labelAdapter = new SearchLabelAdapter(getContext(), tagData);
                listView.setAdapter(labelAdapter);
            }
            labelAdapter.notifyDataSetChanged();
            // an incomplete page means the end of the results: show the create-tag footer
            if (tagData.size() % 20 != 0) {
                if (listView.getFooterViewsCount()<=1){
                    listView.addFooterView(bottomView);
                }
            }
        } else {
            // The no-data view stays hidden here, because showNoData decides whether to show it.
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * With show false, the no-data view appears only when no data is held. Otherwise bottomView
     * is attached, unless it already is.
     */
    public void showNoData(boolean show) {
        if (show) {
            relativeLayoutNoData.setVisibility(View.VISIBLE);
        } else {
            if (Tools.NotNull(tagData)) {
                if (listView.getFooterViewsCount() <= 1) {
                    listView.addFooterView(bottomView);
                }
            } else {
                relativeLayoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }


    public void stopLoad() {
        if(listView!=null){
            listView.stopLoadMore();
            listView.stopRefresh();
        }
    }
}
