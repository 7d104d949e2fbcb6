/*
 * Lists the classes the user is studying, 20 per page, in a pull-to-refresh list where pulling
 * down reloads and pulling up loads more. initFragmentView injects the views, builds the list and
 * sends the first request. Each pull calls initData again with the current page, and onSucceed
 * adds the results to mData, the list behind the adapter that b_2 wraps. The page counter moves on
 * only after a full page, and a short page turns off pulling up, so loading stops at the end. When
 * a reply has no data or fails, an empty-state panel appears; its button closes the host activity
 * and broadcasts a local tab-switch request.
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

public class ClassManagerStudyFragment extends BaseFragment {

    @ViewInject(R.id.rv_fragment_content)
    PullToRefreshRecyclerView rcClassRecommend;
    /**
     * Shared instance returned by getInstace() and cleared by fragmentFinish(), so the next call
     * builds a fresh fragment.
     */
    private static ClassManagerStudyFragment fragment;
    /**
     * Next page to request, starting at 1; only onSucceed advances it, after a full page arrives.
     */
    private int page = 1;
    /**
     * Sent as per_num, and compared with each reply's size to detect the last page.
     */
    private int pageSize = 20;

    RecyclerView mRecyclerView;
    private b_2 mMMWrapAdapter;
    private ClassManagerAdapter mClassManagerAdapter;
    /**
     * Items shown by the list: cleared for page 1 and added to for later pages.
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

    public static ClassManagerStudyFragment getInstace() {
        if (fragment == null) {
            fragment = new ClassManagerStudyFragment();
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
     * Sends the current page and size as strings; the reply comes back to onSucceed under request
     * code 113007.
     */
    private void initData() {
        ClientRes clientRes = new ClientRes();
        clientRes.page = page + "";
        clientRes.per_num = pageSize + "";
        PostServer.getInstance(getContext()).netGet(113007, clientRes, "/v1/profile/watch", this);
    }

    private void initRecyclerview() {
        mRecyclerView = rcClassRecommend.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mClassManagerAdapter = new ClassManagerAdapter(this, getContext(), mData);
        mMMWrapAdapter = new b_2<>(mClassManagerAdapter);
        mRecyclerView.setAdapter(mMMWrapAdapter);
        // Both pull directions start enabled; onSucceed narrows this to pull-down only once a
        // short page shows there is nothing more.
        rcClassRecommend.setMode(PullToRefreshBase.Mode.BOTH);
        rcClassRecommend.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts from page 1 and empties the list at once, so old rows
                // disappear before the reply arrives.
                page = 1;
                mData.clear();
                mMMWrapAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up reuses page, which onSucceed has already moved past the last full page.
                initData();
            }
        });
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        if (what == 113007) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("onSucceed: ").append(response.get().toString());
                rcClassRecommend.e();
                ClientReq clientReq;
                // The body is first parsed untyped to read the code. Only "100001" leads to a
                // second parse with data typed as a list of CLassManagerBean; any other code shows
                // the empty state.
                clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                }.getType());
                if (clientReq.code.equals("100001")) {
                    clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                            new TypeToken<ClientReq<List<CLassManagerBean>>>() {
                            }.getType());
                    // Items are added only when Tools.NotNull accepts the list; otherwise the
                    // empty-state panel is shown.
                    if (Tools.NotNull((List) clientReq.data)) {
                        if (page == 1) {
                            mData.clear();
                        }
                        // Example with pageSize 20: a reply of 20 items moves page from 1 to 2 and
                        // keeps pull-up on; a reply of 7 leaves page unchanged and allows only
                        // pull-down, which ends loading.
                        if (((List) clientReq.data).size() < pageSize) {
                            rcClassRecommend.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            page++;
                            rcClassRecommend.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        mData.addAll((Collection<? extends CLassManagerBean>) clientReq.data);
                        // The wrapping adapter is the one attached to the RecyclerView, so it is
                        // the one notified.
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
     * Shows or hides the empty-state panel. In both cases it rebinds the panel button, which
     * closes the host ClassManagerActivity and sends a local broadcast whose switch_select_tag
     * extra is TAG_FEED.
     */
    public void showData(boolean show) {
        if (show) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            // The empty-state text and button label are set only when the panel becomes visible.
            tvNoData.setText("都没有学习，怎么能进步");
            btnNodata.setText("去学习");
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
