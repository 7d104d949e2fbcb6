/*
 * Shows the "hot" answers of one question in a paged RecyclerView. loadData asks
 * /v5/question/answer for a page under request id 116007, and onSucceed parses the reply, appends
 * the answers and advances the page. A single static instance is reused by getInstance until
 * onDestroyView or fragmentFinish clears it. initFragmentView must run before replies arrive,
 * because onSucceed touches the adapter and the no-data text. Load-more replies also tell the host
 * QuestionDetailActivity to stop its refresh.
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
import java.util.Collection;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.QuestionDetailActivity;
import me.www.mepai.adapter.QuestionAnswersHomeHotRecyclerAdapter;
import me.www.mepai.entity.QuestionBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;

public class AnswersHotFragment extends BaseFragment {
    /**
     * Shared instance: getInstance hands back this same object on every call until it is set to
     * null, overwriting its question id each time.
     */
    private static AnswersHotFragment fragment = null;

    @ViewInject(R.id.recyclerView_qa_answer_content)
    RecyclerView mRecyclerView;
    private QuestionAnswersHomeHotRecyclerAdapter mAdapter;
    /**
     * The same list object is given to the adapter, and this class only mutates it in place before
     * calling notifyDataSetChanged.
     */
    private ArrayList mListItems = new ArrayList();
    private String question_id;
    /**
     * pageCount is the next page to request, starting at 1; pageSize is sent as per_num.
     */
    private int pageCount = 1, pageSize = 10;
    /**
     * Remembers whether the last loadData call was a refresh, so onSucceed can tell a load-more
     * reply apart.
     */
    private boolean isRefresh = true;
    @ViewInject(R.id.textview_nodata)
    TextView textViewNoData;

    /**
     * Creates the instance only on first use; later calls just switch the question id, so two
     * questions never get separate instances at once.
     */
    public static AnswersHotFragment getInstance(String question_id) {
        if (fragment == null) {
            fragment = new AnswersHotFragment();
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new QuestionAnswersHomeHotRecyclerAdapter(getContext(), mListItems);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter receives the RecyclerView through its public rcView field.
        mAdapter.rcView = mRecyclerView;
    }
    /**
     * Shows the prompt only when no answers are held at all. If earlier pages are still listed, an
     * empty or failed later page hides the prompt instead. Any exception, such as the text view
     * not yet injected, is swallowed.
     */
    private void showNoData(){
        try {
            if (!Tools.NotNull(mListItems)) {
                textViewNoData.setVisibility(View.VISIBLE);
                textViewNoData.setText("\n\n你的答案会是第一个热门吗\n\n");
            } else {
                textViewNoData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
    /**
     * A refresh empties the list and resets to page 1 before sending. Load-more keeps the list and
     * asks for pageCount, so after two filled pages loadData(false) sends page "3" with per_num
     * "10". The reply comes back through onSucceed.
     */
    public void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        ClientRes res = new ClientRes();
        res.type = "hot";
        res.question_id = question_id;
        if (isRefresh) {
            mListItems.clear();
            pageCount = 1;
        }
        res.page = pageCount + "";
        res.per_num = pageSize + "";
        // 116007 is the request id that onSucceed filters on; this fragment is the callback.
        PostServer.getInstance(getContext()).netGet(116007, res, "/v5/question/answer", this);
    }
    /**
     * Drops the shared instance so the next getInstance call builds a fresh fragment.
     */
    public void fragmentFinish(){
        fragment=null;
    }

    private void initEvents() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static here keeps a destroyed view's fragment from being handed out again
        // by getInstance.
        fragment = null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 116007) {
            try {
                // The host cast assumes a QuestionDetailActivity; if it fails, the exception is
                // caught below and the no-data check runs.
                if (!isRefresh) {
                    ((QuestionDetailActivity) getActivity()).stopRefresh();
                }

                // The reply is parsed twice: first untyped just to read code, then with the answer
                // list type to read data.
                ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                // Only code "100001" leads to reading answers. Any other code goes to showNoData,
                // and a null code throws into the catch below.
                if (clientReq.code.equals("100001")) {
                    ClientReq clientReq1 = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<QuestionBean.AnswerBean>>>() {
                    }.getType());
                    if (Tools.NotNull((List) clientReq1.data)) {

                        textViewNoData.setVisibility(View.GONE);
                        // When the reply is for page 1, the list is cleared again, so a first page
                        // always replaces rather than appends.
                        if (pageCount == 1) {
                            mListItems.clear();
                        }
                        // Every page with items advances the page, so the next load asks for the
                        // page after it. With pageSize 10, 10 items or 7 items move pageCount to 2.
                        pageCount++;

                        // Appends after the page bump; the adapter is then told that the whole set
                        // changed.
                        mListItems.addAll((Collection) clientReq1.data);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page does not advance pageCount, so the next load-more asks for
                        // the same page again.
                        showNoData();
                    }
                }else {
                    showNoData();
                }
            } catch (Exception e) {
                // Parse errors, a null response body or a cast failure all end here.
                showNoData();
            }

        }
    }
}
