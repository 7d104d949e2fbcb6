/*
 * Lists the classes the user has published as a teacher, 20 per page, in a pull-to-refresh list.
 * It follows the same flow as the studying list: initFragmentView builds the list and requests
 * page 1, each pull calls initData again, and onSucceed adds replies to mData. It differs in its
 * request path, in request code 113008, in passing an extra true flag to ClassManagerAdapter, and
 * in its empty-state wording. A short page disables pulling up. An empty or failed reply shows a
 * panel whose button closes the host activity and broadcasts a local tab-switch request.
 */
package me.www.mepai.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.kevin.wraprecyclerview.b_2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.activity.ClassManagerActivity;
import me.www.mepai.adapter.ClassManagerAdapter;
import me.www.mepai.entity.CLassManagerBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.Tools;

public class ClassManagerTeachingFragment extends BaseFragment {

    @ViewInject(R.id.rv_fragment_content)
    PullToRefreshRecyclerView rcClassRecommend;
    /**
     * Shared instance returned by getInstace(); fragmentFinish() clears it so the next call
     * creates a new fragment.
     */
    private static ClassManagerTeachingFragment fragment;
    /**
     * Next page to request, starting at 1 and advanced in onSucceed only after a full page.
     */
    private int page = 1;
    /**
     * Sent as per_num, and used to tell a full page from the final short one.
     */
    private int pageSize = 20;

    RecyclerView mRecyclerView;
    private b_2 mMMWrapAdapter;
    private ClassManagerAdapter mClassManagerAdapter;
    /**
     * Backing list for the adapter; emptied on pull-down and for page 1, added to for later pages.
     */
    private List<CLassManagerBean> mData = new ArrayList<>();
    private List<String> data = new ArrayList<>();

    @ViewInject(R.id.ll_nodata)
    LinearLayout llNoData;
    @ViewInject(R.id.btn_nodata)
    Button btnNodata;
    @ViewInject(R.id.tv_nodata)
    TextView tvNoData;

    public void fragmentFinish() {
        fragment = null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_class_manager;
    }

    public static ClassManagerTeachingFragment getInstace() {
        if (fragment == null) {
            fragment = new ClassManagerTeachingFragment();
        }
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initFragmentView(View view) {
        ViewUtils.inject(this, view);
        initRecyclerview();
        initData();
    }

    /**
     * Requests the current page of published classes; the reply is handled in onSucceed under code
     * 113008.
     */
    private void initData() {
        ClientRes clientRes = new ClientRes();
        clientRes.page = page + "";
        clientRes.per_num = pageSize + "";
        PostServer.getInstance(getContext()).netGet(113008, clientRes, "/v1/profile/teach", this);
    }

    private void initRecyclerview() {
        mRecyclerView = rcClassRecommend.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Same adapter as the studying list, but built with the extra true argument.
        mClassManagerAdapter = new ClassManagerAdapter(this, getContext(), mData, true);
        mMMWrapAdapter = new b_2<>(mClassManagerAdapter);
        mRecyclerView.setAdapter(mMMWrapAdapter);
        // Starts with both pull directions; onSucceed drops pull-up once a short page arrives.
        rcClassRecommend.setMode(PullToRefreshBase.Mode.BOTH);
        rcClassRecommend.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down resets to page 1 and clears the rows immediately, before the new reply
                // comes back.
                page = 1;
                mData.clear();
                mMMWrapAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks for page, which already points past the last full page received.
                initData();
            }
        });
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 113008) {
            try {
                rcClassRecommend.e();
                ClientReq clientReq;
                // Parsed untyped first to check the code; only "100001" triggers the typed parse
                // into a list of CLassManagerBean, and any other code shows the empty state.
                clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                if (clientReq.code.equals("100001")) {
                    clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<CLassManagerBean>>>() {
                            }.getType());
                    if (Tools.NotNull((List) clientReq.data)) {
                        if (page == 1) {
                            mData.clear();
                        }
                        // Example: with pageSize 20, a reply of 20 items advances page to the next
                        // number and keeps pull-up; a reply of 5 keeps page and leaves only
                        // pull-down.
                        if (((List) clientReq.data).size() < pageSize) {
                            rcClassRecommend.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            page++;
                            rcClassRecommend.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        mData.addAll((Collection<? extends CLassManagerBean>) clientReq.data);
                        // The wrapping adapter is notified because it is the one attached to the
                        // RecyclerView.
                        mMMWrapAdapter.notifyDataSetChanged();
                        showData(true);
                    } else {
                        showData(false);
                    }
                } else {
                    showData(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
                showData(false);
            }
        }
    }

    /**
     * Hides the empty-state panel when showData is true. Otherwise it shows the panel with its
     * text and button label. In both cases it rebinds the button to close the host
     * ClassManagerActivity and broadcast the TAG_FEED tab switch locally.
     */
    public void showData(boolean showData) {
        if (showData) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("您还没有发布过任何视频");
            btnNodata.setText("去课程页看看别人的");
        }
        btnNodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClassManagerActivity) getActivity()).classManagerfinish();
                Intent intent = new Intent("me.mepai.me.home.switch.tab.intent.action.receiver");
                intent.putExtra("switch_select_tag", "TAG_FEED");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        });
    }
}
