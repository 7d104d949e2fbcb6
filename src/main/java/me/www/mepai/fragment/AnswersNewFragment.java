/*
 * Lists the newest answers of one question, fetched page by page with type "new" from
 * /v5/question/answer under request id 116007. loadData builds the request and resets paging on
 * refresh; onSucceed checks the reply code, appends the parsed answers and moves to the next page.
 * One static instance is shared through getInstance and cleared by onDestroyView or
 * fragmentFinish. initFragmentView has to run before any reply is handled, since onSucceed uses
 * the adapter and the no-data text.
 */
package me.www.mepai.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import me.www.mepai.activity.QuestionDetailActivity;
import me.www.mepai.adapter.QuestionAnswersHomeNewRecyclerAdapter;
import me.www.mepai.entity.QuestionBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;

public class AnswersNewFragment extends BaseFragment {
    /**
     * Static shared instance, reused across getInstance calls until set to null.
     */
    private static AnswersNewFragment fragment = null;

    @ViewInject(R.id.recyclerView_qa_answer_content)
    RecyclerView mRecyclerView;
    private QuestionAnswersHomeNewRecyclerAdapter mAdapter;
    /**
     * This list is handed to the adapter and only changed in place, each change followed by
     * notifyDataSetChanged.
     */
    private ArrayList mListItems = new ArrayList();
    private String question_id;
    /**
     * pageCount holds the page to ask for next, beginning at 1; pageSize becomes per_num.
     */
    private int pageCount = 1, pageSize = 10;
    /**
     * Set by each loadData call so the reply handler knows whether it answers a load-more.
     */
    private boolean isRefresh = true;

    @ViewInject(R.id.textview_nodata)
    TextView textViewNoData;

    /**
     * Returns the existing instance when there is one and only replaces its question id.
     */
    public static AnswersNewFragment getInstance(String question_id) {
        if (fragment == null) {
            fragment = new AnswersNewFragment();
        }
        fragment.setQuestionId(question_id);
        return fragment;
    }

    private void setQuestionId(String question_id) {
        this.question_id = question_id;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question_answers;
    }

    @Override
    public void initFragmentView(View view) {
        ViewUtils.inject(this, view);

        initRecyclerView();
        initEvents();
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new QuestionAnswersHomeNewRecyclerAdapter(getContext(), mListItems);
        mRecyclerView.setAdapter(mAdapter);
        // Gives the adapter a reference to its RecyclerView through the public rcView field.
        mAdapter.rcView = mRecyclerView;
    }

    /**
     * The prompt appears only while the list is empty. When older pages are still shown it is
     * hidden instead, and exceptions such as an uninjected view are ignored.
     */
    private void showNoData(){
        try {
            if (!Tools.NotNull(mListItems)) {
                textViewNoData.setVisibility(View.VISIBLE);
                textViewNoData.setText("\n\n快,争做答案第一人\n\n");
            } else {
                textViewNoData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
    /**
     * On refresh the list is emptied at once and paging restarts at 1. On load-more the current
     * pageCount is sent, so after one filled page loadData(false) requests page "2" with per_num
     * "10".
     */
    public void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        ClientRes res = new ClientRes();
        res.type = "new";
        if (isRefresh) {
            mListItems.clear();
            pageCount = 1;
        }
        res.page = pageCount + "";
        res.per_num = pageSize + "";
        res.question_id = question_id;
        // The reply is delivered to onSucceed with what equal to 116007.
        PostServer.getInstance(getContext()).netGet(116007, res, "/v5/question/answer", this);
    }

    private void initEvents() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the shared instance so a later getInstance makes a new fragment instead of
        // returning this one.
        fragment = null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSucceed(int what, Response response) {
        // BaseFragment sees every reply first; only id 116007 is handled here.
        super.onSucceed(what, response);
        if (what == 116007) {
            try {
                // Only a load-more tells the host to stop refreshing. The host must be a
                // QuestionDetailActivity, or the cast fails into the catch below.
                if (!isRefresh) {
                    ((QuestionDetailActivity) getActivity()).stopRefresh();
                }

                // A first, untyped parse reads only code; the second parse below uses the answer
                // list type to read data.
                ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                // Any code other than "100001" shows the no-data state, and a null code throws
                // into the catch.
                if (clientReq.code.equals("100001")) {
                    ClientReq clientReq1 = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<QuestionBean.AnswerBean>>>() {
                    }.getType());
                    if (Tools.NotNull((List)clientReq1.data)) {

                        textViewNoData.setVisibility(View.GONE);
                        // A page-1 reply clears the list, so it replaces whatever was there
                        // instead of adding to it.
                        if (pageCount == 1) {
                            mListItems.clear();
                        }
                        // Advances on every page with items, so load-more never repeats a page.
                        // With pageSize 10, 10 results or 4 results make pageCount 2.
                        pageCount++;
                        mListItems.addAll((List) clientReq1.data);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Without items pageCount stays put, so another load-more asks for the
                        // same page.
                        showNoData();
                    }
                }else {
                    showNoData();
                }
            } catch (Exception e) {
                // Parse failures, a null body or a failed cast all fall back to the no-data check.
                showNoData();
            }

        }
    }

    /**
     * Clears the shared instance; the next getInstance call creates a new fragment.
     */
    public void fragmentFinish(){
        fragment=null;
    }
}
