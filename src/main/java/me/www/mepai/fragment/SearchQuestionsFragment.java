/*
 * Shows question search results in a pull-to-refresh list inside the search screen and opens the
 * matching detail screen on tap. The hosting SearchActivity appends pages through setDataNet,
 * clears them with delData before a new query and ends the spinners with stopLoad. Pull gestures
 * go back to the host, and a refresh first resets its questionPageCount to 1. getInstance keeps
 * one instance in a static field until onDestroyView clears it.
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
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.SearchActivity;
import me.www.mepai.adapter.SearchQuestionAdapter;
import me.www.mepai.entity.QuestionBean;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class SearchQuestionsFragment extends BaseFragment {
    @ViewInject(R.id.xlv_fragment_found_search)
    XListView listView;
    List<QuestionBean> questionsData;
    SearchQuestionAdapter questionAdapter;

    /**
     * Cleared in onDestroyView, so getInstance then builds a new fragment.
     */
    private static SearchQuestionsFragment fragment;

    public static SearchQuestionsFragment getInstance() {
        if (fragment == null) {
            fragment = new SearchQuestionsFragment();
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
            // listView is not null-checked here. If it was never injected, this throws after the
            // data is already cleared, and the empty catch swallows the exception.
            listView.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    public void initFragmentView(View rootView) {
        ViewUtils.inject(this, rootView);
        listView.setPullRefreshEnable(true);
        // Load-more starts disabled, and the host enables it through isPullLoadEnabel.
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
                // Resets the host's questionPageCount to 1 before it reloads, so fetching restarts
                // from the first page.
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
                    // Items of type "answer" that carry an answer open that answer by the answer's
                    // own id. All other items, including answers without one, open the forum
                    // detail by the item's id.
                    if (Tools.NotNull(questionsData.get(position).type) && questionsData.get(position).type.equals("answer")) {
                        if (Tools.NotNull(questionsData.get(position).answer)) {
                            AnswerDetailActivity.startAnswerDetail(getContext(), questionsData.get(position).answer.id);
                        } else {
                            ForumDetailActivity.startForumActivity(getContext(), questionsData.get(position).id);
                        }
                    } else {
                        ForumDetailActivity.startForumActivity(getContext(), questionsData.get(position).id);
                    }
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

    public void setDataNet(List<QuestionBean> dataNet) {
        // A page is dropped when Tools.NotNull rejects it or the fragment has no context, as
        // happens once it is detached from its activity.
        if (Tools.NotNull(dataNet) && getContext() != null) {
            if (questionsData == null) {
                questionsData = new ArrayList<>();
            }
            questionsData.addAll(dataNet);
            if (questionsData.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                if (questionAdapter == null) {
                    // The adapter is built once over questionsData itself, so later appends and
                    // clears reach it through notifyDataSetChanged.
                    questionAdapter = new SearchQuestionAdapter(getContext(), questionsData);
                    listView.setAdapter(questionAdapter);
                }
                questionAdapter.notifyDataSetChanged();
            } else {
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends both the load-more and the refresh animation, and does nothing before the list is
     * injected.
     */
    public void stopLoad() {
        if(listView!=null){
            listView.stopLoadMore();
            listView.stopRefresh();
        }
    }
}
