/*
 * Shows a paged list of activities for one tag in a pull-to-refresh list. tag_id comes from the
 * arguments; initFragmentView builds the list, attaches the pull listeners and requests page 1
 * through initTagEvent, and a login broadcast reloads page 1. onSucceed, matched on request id
 * 108000, stores the reply's time, appends rows to events, which the adapter shares, and decides
 * whether pulling up stays possible. pageCount is the next page to request, and pageSize the rows
 * per page.
 */
package me.www.mepai.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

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
import me.www.mepai.adapter.TagActivityRecyclerAdapter;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.SpacesItemDecoration;
import me.www.mepai.util.Tools;

public class SuperTagHomeEventFragment extends BaseFragment {
    private static final String TAG = SuperTagHomeEventFragment.class.getSimpleName();

    /**
     * The same list is handed to TagActivityRecyclerAdapter, so it must be changed in place for
     * the adapter to see updates.
     */
    private List<ActivityBean> events = new ArrayList<>();
    /**
     * Sent as per_num, and also the full-page threshold that decides whether pageCount advances.
     */
    private int pageSize = 10;
    private int pageCount = 1;
    private TagActivityRecyclerAdapter mAdapter;
    private b_2<TagActivityRecyclerAdapter> mWrapAdapter;
    RecyclerView eventRecyclerView;
    @ViewInject(R.id.list_event)
    PullToRefreshRecyclerView pullRecyclerView;
    @ViewInject(R.id.tv_no_event)
    RelativeLayout rlNoEvent;

    private String tag_id;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_super_tag_event;
    }

    @Override
    public void onClick(View view) {

    }

    public static SuperTagHomeEventFragment getInstance(String tag_id) {
        SuperTagHomeEventFragment recommendFragment = new SuperTagHomeEventFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", tag_id);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    private void initRecyclerView() {
        eventRecyclerView = pullRecyclerView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        eventRecyclerView.setLayoutManager(manager);
        eventRecyclerView.addItemDecoration(new SpacesItemDecoration(12));
        eventRecyclerView.setNestedScrollingEnabled(false);
        eventRecyclerView.setClipChildren(true);
        mAdapter = new TagActivityRecyclerAdapter(events, getContext());
        mWrapAdapter = new b_2<>(mAdapter);
        eventRecyclerView.setAdapter(mWrapAdapter);
    }

    /**
     * Drops both adapter references; the list needs initRecyclerView again before new replies can
     * be shown.
     */
    public void fragmentFinish() {
        mAdapter = null;
        mWrapAdapter = null;
    }

    @Override
    public void initFragmentView(View pView) {
        ViewUtils.inject(this, pView);
        try {
            tag_id = getArguments().getString("tag_id");
        } catch (Exception e) {

        }
        initRecyclerView();
        initListener();
        initTagEvent();
        //监听登录成功的广播
        registerLoginSuccessBroadCoast(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
            @Override
            public void loginSuccess() {
                // After a login, activities reload from the first page.
                pageCount = 1;
                initTagEvent();
            }
        });
    }

    /**
     * 加载 标签下活动列表
     */
    public void initTagEvent() {
        // Type is always "1". For example, page 3 with tag "42" sends type="1", page="3",
        // per_num="10", tag_id="42".
        ClientRes res = new ClientRes();
        res.type = "1";
        res.page = pageCount + "";
        res.per_num = pageSize + "";
        res.tag_id = tag_id;
        PostServer.getInstance(getContext()).netGet(108000, res, "/v2/activity", this);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 108000) {
            pullRecyclerView.e();
            try {
                ClientReq<List<ActivityBean>> dps = GsonHelp.getJsonData(response.get().toString(),
                        new TypeToken<ClientReq<List<ActivityBean>>>() {
                        }.getType());
                if (dps.code.equals("100001")) {
                    // Each reply with the data code saves its time value under the "Time" key in
                    // shared storage.
                    SharedSaveUtils.getInstance(getContext()).setString("Time", dps.time);
                    if (pageCount == 1) {
                        events.clear();
                    }
                    // With pageSize 10, a reply of 10 rows moves pageCount forward and allows
                    // pulling both ways. A reply of 7 rows leaves it and allows only pull-down,
                    // which refreshes from page 1.
                    if (pageSize <= dps.data.size()) {
                        pageCount++;
                        pullRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        pullRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    events.addAll(dps.data);
                    mWrapAdapter.notifyDataSetChanged();
                }
                // The empty view is updated after every reply, including ones with another code,
                // based on whatever events already holds.
                if (!Tools.NotNull(events)) {
                    rlNoEvent.setVisibility(View.VISIBLE);
                } else {
                    rlNoEvent.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A parse failure still updates the empty view from the rows already held.
                e.printStackTrace();
                if (!Tools.NotNull(events)) {
                    rlNoEvent.setVisibility(View.VISIBLE);
                } else {
                    rlNoEvent.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initListener() {
        pullRecyclerView.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down restarts at page 1, so onSucceed clears the old rows before adding.
                pageCount = 1;
                initTagEvent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-up requests pageCount as advanced by the last full page.
                initTagEvent();
            }
        });
    }
}
