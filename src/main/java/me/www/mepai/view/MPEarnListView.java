/*
 * Shows a paged list of earnings entries for one work inside a panel sized to two thirds of the
 * screen height. init inflates the layout, connects a wrapped RecyclerView adapter to the shared
 * data list, registers the pull listeners and starts the first load. loadData requests one page
 * for worksID. Its success callback rebuilds or extends data, moves the page counter and switches
 * pull-up on or off. worksID is read when the request is built, and isSelf is read only when a
 * response arrives.
 */
package me.www.mepai.view;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.kevin.wraprecyclerview.b_2;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.adapter.MPEarnListAdapter;
import me.www.mepai.entity.MPEarnListBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class MPEarnListView extends RelativeLayout{
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    TextView noData;
    Context myContext;
    RecyclerView recycler;
    MPEarnListAdapter adapter;
    private b_2<MPEarnListAdapter> mWrapAdapter;
    /**
     * Backing list shared by reference with the adapter; loadData clears and refills this same
     * instance, so only a notify call is needed to redraw.
     */
    List<MPEarnListBean.MPEarnListItemBean> data;
    public RelativeLayout bgRl;
    private LinearLayout roundll;
    private ProgressBar bar;

    private void init(Context context)
    {
        inflate(context, R.layout.view_mp_earn_list, this);

        bar = (ProgressBar) findViewById(R.id.pb_progress);
        if (data == null){
            data = new ArrayList<>();
        }

        myContext = context;
        bgRl       = (RelativeLayout) findViewById(R.id.mp_earn_bg);
        roundll    = (LinearLayout) findViewById(R.id.earn_list_round_bg);
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.earn_list_content);
        noData = (TextView) findViewById(R.id.fac_no_data);

        // The list panel takes two thirds of the screen height
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)roundll.getLayoutParams();
        // For a 1920-pixel-high display the panel becomes 1920*2/3 = 1280 pixels; the integer
        // multiply comes first so nothing is lost to early division.
        Display display = MPApplication.getInstance().getAppTopActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        params.height = screenHeight*2/3;
        roundll.setLayoutParams(params);
        recycler = mPullToRefreshRecyclerView.getRefreshableView();
        recycler.setBackgroundColor(getResources().getColor(R.color.white));
        // The adapter receives the same list object as data, which is why later clear and addAll
        // calls show up after notifyDataSetChanged on the wrapper.
        adapter = new MPEarnListAdapter(null, data,getContext());
        mWrapAdapter = new b_2<>(adapter);
        recycler.setAdapter(mWrapAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(manager);

        // Pull down always restarts at page 1; pull up asks for whatever page currently holds.
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>(){

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData(false);
            }
        });
        mPullToRefreshRecyclerView.c();
        // The first load starts from page 1, and the progress bar stays visible until either
        // callback hides it.
        loadData(true);
        bar.setVisibility(View.VISIBLE);
    }
    /**
     * Next page to request on pull-up; it only advances after a full page arrives, so a short or
     * failed load repeats the same page.
     */
    private int page = 1;

    /**
     * Page size sent to the server and also the threshold for deciding whether more pages exist.
     */
    private int perNum = 20;

    /**
     * loadPre true requests page 1, false requests page. currentPage records which page this
     * request is for, so the callback knows whether to reset the list; overlapping requests share
     * that field, and the last call wins.
     */
    private void loadData(final boolean loadPre){
         currentPage = loadPre?1:page;
        ClientRes res = new ClientRes();
        res.works_id = worksID;
        res.page = ""+currentPage;
        res.per_num = ""+perNum;

        PostServer.getInstance(getContext()).netGet(160088, res, "/v5/works/youmi-data", new OnResponseListener() {
            @Override            public void onStart(int what) {            }

            @Override            public void onSucceed(int what, Response response) {
                try{
                    bar.setVisibility(View.GONE);
                    mPullToRefreshRecyclerView.e();
                    // The body is first parsed without a data type to read only code and message,
                    // and it is parsed again with the typed token only when code equals 100001.
                    ClientReq baseReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>(){}.getType());
                    if (baseReq.code.equals("100001")){
                        ClientReq<MPEarnListBean> req = (ClientReq<MPEarnListBean>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MPEarnListBean>>(){}.getType());
                        // A first-page response clears the list and, when data is present, puts a
                        // summary row built from expose_count and income at the top, flagged with
                        // isTopBean.
                        if (currentPage == 1) {
                            page = 1;
                            MPEarnListView.this.data.clear();

                            if (Tools.NotNull(req.data)) {
                                // Summary row shown on top of the list
                                req.data.isSelf = isSelf;
                                MPEarnListBean.MPEarnListItemBean bean = new MPEarnListBean.MPEarnListItemBean();
                                bean.expose_count = req.data.expose_count;
                                bean.income = req.data.income;
                                bean.isSelf = isSelf;
                                bean.isTopBean = true;
                                MPEarnListView.this.data.add(bean);
                            }
                        }
                        // Each item receives the current isSelf flag before it is appended after
                        // any existing rows.
                        if (Tools.NotNull(req.data) && Tools.NotNull(req.data.items) && req.data.items.size() > 0) {
                            for (int i = 0; i < req.data.items.size(); i++) {
                                req.data.items.get(i).isSelf = isSelf;
                            }
                            MPEarnListView.this.data.addAll(req.data.items);
                            // Fewer than 20 items means there is no further page, so only
                            // pull-down stays on; a full page bumps page, e.g. page 1 with 20
                            // items makes the next pull-up ask for page 2.
                            if (req.data.items == null || req.data.items.size() < perNum) {
                                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else {
                                page += 1;
                                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                            }
                        }else {
                            // A response with no items also leaves only pull-down enabled.
                            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        mWrapAdapter.notifyDataSetChanged();
                        // The empty text replaces the list only when data has no rows at all; a
                        // first page with a summary row but no items still shows the list.
                        if(MPEarnListView.this.data.size()<=0){
                            noData.setVisibility(View.VISIBLE);
                            mPullToRefreshRecyclerView.setVisibility(View.GONE);
                        }else {
                            noData.setVisibility(View.GONE);
                            mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // On any other code the list, the page counter and the pull mode are left
                        // unchanged, and the server message is shown.
                        ToastUtil.showToast(getContext(),baseReq.message);
                    }
                }catch (Exception e){e.getLocalizedMessage();}
            }

            // On failure the list and page counter stay as they were; the progress bar is
            // hidden and the refresh is ended.
            @Override            public void onFailed(int what, Response response) {
                bar.setVisibility(View.GONE);
                mPullToRefreshRecyclerView.e();
                ToastUtil.showToast(getContext(),"加载失败，请稍后重试");
            }

            @Override            public void onFinish(int what) {            }
        });
    }

    public MPEarnListView(Context context) {
        super(context);
        init(context);
    }

    public MPEarnListView(Context context, String _worksID) {
        super(context);
        worksID = _worksID;
        init(context);
    }

    /**
     * Page number of the most recent request, compared with 1 in the callback to choose between
     * replacing and appending.
     */
    int currentPage = 1;
    public MPEarnListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MPEarnListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    @RequiresApi(api = 21)
    public MPEarnListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    /**
     * Sent as works_id on every request; the constructors that don't take it leave it null for the
     * first load.
     */
    public String worksID;
    /**
     * Copied onto the summary row and every item on each successful load, so it must be set before
     * the response arrives.
     */
    public boolean isSelf = false;

}
