/*
 * Shows one lesson's comments in a pull-to-refresh recycler view, 20 per page. info() seeds the
 * list and the lesson id. Pulling down resets pageCount to 1 and pulling up keeps it; both call
 * refresh(), whose reply comes back to onSucceed under request code 113004. commentsAll is the one
 * list the adapter reads, so every update clears or appends to it in place and then notifies the
 * wrapping adapter. onSucceed also sends the server's total comment count back to
 * ClassDetailActivity.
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
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.adapter.CLasscommentListAdapter;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;

public class ClasscommentFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    private b_2 mMWrapAdapter;
    private boolean isSendComment =false;
    @ViewInject(R.id.rc_class_recommend)
    PullToRefreshRecyclerView rcClassRecommend;
    @ViewInject(R.id.tv_nodata)
    TextView nodata;
    /**
     * Shared by reference with CLasscommentListAdapter; replacing the object instead of changing
     * it in place would leave the adapter showing the old list.
     */
    private List<ClassDetailBean.CommentsBean.ItemsBean> commentsAll = new ArrayList<ClassDetailBean.CommentsBean.ItemsBean>();;
    /**
     * Next page to request; it moves forward only after a full page arrives.
     */
    private int pageCount = 1;
    private String tempContent;
    private int pagesize = 20;
    private String mLessonItemId;
    private String mLessonId;
    private boolean refreshType = true;
    private  CLasscommentListAdapter mCLasscommentListAdapter;
    private List<String> data = new ArrayList<>();

    /**
     * Creates one shared instance on first use and returns that same one until fragmentFinish()
     * clears the static field.
     */
    public static ClasscommentFragment getInstace() {
        if (null == fragment) {
            fragment = new ClasscommentFragment();
        }
        return fragment;
    }

    private static ClasscommentFragment fragment;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_class_recommend;
    }

    @Override
    public void initFragmentView(View view) {
        // Must run first, because it fills the @ViewInject fields that initRecyclerview() uses.
        ViewUtils.inject(this, view);
        initRecyclerview();
        initComment();
    }


    private void initRecyclerview() {
        mRecyclerView = rcClassRecommend.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // The cast means this fragment only works inside ClassDetailActivity; any other host
        // throws ClassCastException here.
        mCLasscommentListAdapter = new CLasscommentListAdapter((ClassDetailActivity) getActivity(), commentsAll);
        mMWrapAdapter = new b_2(mCLasscommentListAdapter);
        mRecyclerView.setAdapter(mMWrapAdapter);
        // Both pull directions start enabled; onSucceed drops pull-up once a short page shows
        // there is nothing more.
        rcClassRecommend.setMode(PullToRefreshBase.Mode.BOTH);
        rcClassRecommend.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageCount = 1;
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refresh();
            }
        });

    }

    /**
     * Replaces the list with comments the caller already holds and records the lesson id that
     * later refresh() calls send; pageCount is left as it is.
     */
    public void info(ClassDetailBean.CommentsBean info, String id) {
        mLessonId = id;
        commentsAll.clear();
        commentsAll.addAll(info.items);
        if (commentsAll.size() > 0) {
            nodata.setVisibility(View.GONE);
            mMWrapAdapter.notifyDataSetChanged();
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    public void initComment() {
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 113004) {
            try {
                new StringBuilder().append("onSucceed: ").append(response.get().toString());
                rcClassRecommend.e();
                ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                if (clientReq.code.equals("100001")) {
                    ClientReq clientReq1 = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<ClassDetailBean.CommentsBean>>() {
                    }.getType());
                    if (Tools.NotNull(clientReq1.data)) {
                        // Page 1 means a pull-down or refreshComment(), so the old list is dropped
                        // before the new page is added.
                        if (pageCount == 1) {
                            commentsAll.clear();
                        }
                        // With pagesize 20, a page of 20 items moves pageCount from 1 to 2 and
                        // keeps pull-up on; 7 items leave pageCount unchanged and allow only
                        // pull-down. A null items list throws here and ends in showNoData().
                        if (((ClassDetailBean.CommentsBean) clientReq1.data).items.size() < pagesize) {
                            rcClassRecommend.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            pageCount++;
                            rcClassRecommend.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        commentsAll.addAll(((ClassDetailBean.CommentsBean) clientReq1.data).items);
                        ((ClassDetailActivity) getActivity()).refreshCommentCount(((ClassDetailBean.CommentsBean) clientReq1.data).total_count+"");
                        if (commentsAll.size() > 0) {
                            mMWrapAdapter.notifyDataSetChanged();
                            nodata.setVisibility(View.GONE);
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showNoData();
                    }
                } else {
                    showNoData();
                }
            } catch (Exception e) {
                // A parse failure or an unexpected response shape only shows the no-data label;
                // the existing list stays.
                showNoData();
            }
        }
    }

    public void refresh() {
        ClientRes res = new ClientRes();
        res.page = pageCount + "";
        // String concatenation turns an id that info() has not yet set into the text null.
        res.lesson_id = mLessonId + "";
        res.per_num = pagesize + "";
        refreshType = true;
        PostServer.getInstance(getContext()).netGet(113004, res, "/v1/education/lesson/comments", this);
    }

    /**
     * Reloads from the first page; onSucceed then replaces the whole list.
     */
    public void refreshComment() {
        pageCount = 1;
        refresh();
    }

    private void showNoData() {
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Clears the shared instance so the next getInstace() call builds a new fragment.
     */
    public void fragmentFinish() {
        fragment = null;
    }

}
