/*
 * Lists the user's question answers, fetched page by page from /v1/profile/question/answer, in a
 * pull-to-refresh RecyclerView backed by QuestionRaplyAdapter, with an empty-state hint.
 * initFragmentView injects the views, asks for page 1, then attaches the adapters and the pull
 * listeners. Only responses tagged 119001 are handled in onSucceed and onFailed. A success fills
 * list in place and picks the pull mode based on whether the page was full, which also decides
 * whether pageCount advances. getInstace hands out one static instance, which is cleared in
 * onDestroyView or fragmentFinish.
 */
package me.www.mepai.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.kevin.wraprecyclerview.b_2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.adapter.QuestionRaplyAdapter;
import me.www.mepai.entity.MyQuestionBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;

public class QuestionRaplyFragment extends BaseFragment {
    /**
     * Static instance behind getInstace; it is nulled in onDestroyView and fragmentFinish, so the
     * next call yields a new fragment.
     */
    private static QuestionRaplyFragment fragment;

    @ViewInject(R.id.rv_fragment_qa_content)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    RecyclerView mRecyclerView;

    private QuestionRaplyAdapter mAdapter;

    private b_2 mWrapAdapter;
    @ViewInject(R.id.textview_nodata)
    TextView textViewNoData;

    /**
     * Data read by QuestionRaplyAdapter. The adapter keeps this same list, so additions show up
     * once mWrapAdapter is notified.
     */
    private List<me.www.mepai.entity.MyQuestionBean.ItemsBean> list = new ArrayList<me.www.mepai.entity.MyQuestionBean.ItemsBean>();

    private int pageSize = 20;
    /**
     * Page the next loadData call requests. It begins at 1, is reset by pull-down and increases
     * only after a full page.
     */
    private int pageCount = 1;



    @Override
    public int getLayoutResId() {

        return R.layout.fragment_question_quiz;
    }

    @Override
    public void onClick(View v) {


    }

    public static QuestionRaplyFragment getInstace() {
        if (fragment == null) {

            fragment = new QuestionRaplyFragment();
        }

        return fragment;
    }

    private void initRecyclerView() {


        // Layout manager and adapter go on the RecyclerView held inside the pull-to-refresh view,
        // not on the outer view.
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new QuestionRaplyAdapter(getContext(), list);

        // mAdapter is handed in here, and this object is set on the RecyclerView, so it is the one
        // that must be notified of changes.
        mWrapAdapter = new b_2<QuestionRaplyAdapter>(mAdapter);
        mRecyclerView.setAdapter(mWrapAdapter);
    }

    private void loadData() {
        ClientRes req = new ClientRes();
        req.page = pageCount + "";
        req.per_num = pageSize + "";
        // 119001 marks this request so that its response can be recognised in onSucceed and
        // onFailed.
        PostServer.getInstance(getContext()).netGet(119001, req, "/v1/profile/question/answer", this);

    }


    private void showNoData() {

        // The hint is shown only when Tools.NotNull rejects list and is hidden as soon as list has
        // rows.
        if (!Tools.NotNull(list)) {
            textViewNoData.setVisibility(View.VISIBLE);
            textViewNoData.setText("\n\n别顾虑对不对，重点在于发出自己的声音\n\n");
        } else {
            textViewNoData.setVisibility(View.GONE);
        }
    }



    @Override
    public void initFragmentView(View layout) {
        ViewUtils.inject(this, layout);

        // The request for page 1 is sent first, followed by adapter setup and registration of the
        // pull listeners.
        loadData();
        initRecyclerView();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        fragment = null;
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 119001) {

            mPullToRefreshRecyclerView.e();

            try {
                // The untyped parse reads only code; the full typed parse follows only for
                // "100001".
                ClientReq data = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                        new TypeToken<ClientReq>() {
                        }.getType());

                if (data.code.equals("100001")) {

                    // The same body is parsed again with MyQuestionBean, so data.items holds typed
                    // rows.
                    ClientReq<MyQuestionBean> clientReq = (ClientReq<MyQuestionBean>) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<MyQuestionBean>>() {
                            }.getType());

                    // If Tools.NotNull rejects data, list stays as it was and only the hint is
                    // refreshed.
                    if (Tools.NotNull(clientReq.data)) {
                        textViewNoData.setVisibility(View.GONE);
                        if (pageCount == 1) {
                            list.clear();
                        }
                        // A page shorter than pageSize is treated as the last. With pageSize 20,
                        // 19 items allow pull-down only and keep pageCount; 20 items raise
                        // pageCount, for example from 3 to 4, and also enable pull-up.
                        if (clientReq.data.items.size() < pageSize) {
                            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            pageCount++;
                            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        list.addAll(clientReq.data.items);

                        // Called after addAll, so the hint matches the updated list.
                        showNoData();

                        mWrapAdapter.notifyDataSetChanged();
                    } else {
                        showNoData();
                    }
                } else {
                    showNoData();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // On a parse error, list keeps its rows and only the hint is updated.
                showNoData();
            }
        }

    }

    private void initEvents() {
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down only resets the page; the old rows stay until onSucceed clears them
                // for page 1.
                pageCount = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up fetches the page that pageCount points to, already advanced past the
                // last full page.
                loadData();
            }
        });
    }

    /**
     * Drops the shared instance so getInstace builds a new fragment on its next call.
     */
    public void fragmentFinish() {
        fragment = null;
    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // A failed 119001 request leaves the rows, pageCount and pull mode as they were, so the
        // next pull asks for the same page.
        if (what == 119001) {
            mPullToRefreshRecyclerView.e();
        }
    }
}
