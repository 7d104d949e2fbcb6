/*
 * Ranking-list screen on BaseActivity, with injected views, a wrapped RankRVAdapter over a
 * RankBean list, current type and during strings, and share target names and icons. Every method,
 * from the static accessors and the starter to the lifecycle, key and network callbacks, packs its
 * receiver and arguments into an Object array and hands them to an OmasStub method with a fixed
 * integer. Results return as Object, int or boolean and are cast to the declared return type.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.kevin.wraprecyclerview.b_2;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.RankRVAdapter;
import me.www.mepai.entity.RankBean;
import me.www.mepai.entity.ShareBean;
import me.www.mepai.view.MPRankSegmentView;

/**
 * describe : 排行榜
 */
public class RankingActivity extends BaseActivity {
    private static final String TAG = "RankingActivity";
    /**
     * Public, so other classes can use the same key string "index".
     */
    public static final String BUNDLE_RANKING_KEY = "index";

    /**
     * xUtils view injection fills these fields from the layout ids, so they stay null until
     * injection runs.
     */
    @ViewInject(R.id.title_layout)
    RelativeLayout titleLayout;
    @ViewInject(R.id.title_back)
    LinearLayout back;
    @ViewInject(R.id.mp_rank_seg)
    MPRankSegmentView segmentView;
    @ViewInject(R.id.ptrsv_fragment_label)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @ViewInject(R.id.tv_no_data)
    TextView noData;
    @ViewInject(R.id.btn_event_details_share)
    RelativeLayout rlShare;
    /**
     * The wrapper adapter is typed to a RankRVAdapter; linearLayoutManager and recycler are
     * declared without a value and start null.
     */
    private b_2<RankRVAdapter> mWrapAdapter;
    private RankRVAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    RecyclerView recycler;
    /**
     * Start values are an empty during string and type "flame"; initData also takes a type string.
     */
    private String during = "";
    private String type = "flame";
    private boolean isGoHome = false;
    /**
     * Starts as an empty list, not null, so code that reads it before any load sees size 0.
     */
    private List<RankBean> data = new ArrayList<RankBean>();
    /**
     * Index i of shareNames goes with index i of shareImgs; both hold five entries, so adding or
     * removing a share target means changing both arrays in the same order.
     */
    String[] shareNames = new String[]{"微信好友", "朋友圈", "QQ空间", "QQ好友", "微博"};
    int[] shareImgs = new int[]{
            R.mipmap.btn_wechat_friends,
            R.mipmap.btn_wechat_circle,
            R.mipmap.btn_qq_space,
            R.mipmap.btn_qq_friends,
            R.mipmap.btn_weibo
    };


    /**
     * No start value, so mShareBean is null until something sets it.
     */
    private ShareBean mShareBean;

    // Accessors invoked from the protected native implementation
    static String access$000(RankingActivity activity) {
        // The Object that omasObject returns is cast to String; a result of any other type would
        // throw ClassCastException here.
        return (String) OmasStub.omasObject(1840, new Object[]{activity});
    }

    /**
     * These setter-style accessors pass the activity and a new String value and return the String
     * they get back.
     */
    static String access$002(RankingActivity activity, String value) {
        return (String) OmasStub.omasObject(1841, new Object[]{activity, value});
    }

    static String access$102(RankingActivity activity, String value) {
        return (String) OmasStub.omasObject(1842, new Object[]{activity, value});
    }

    /**
     * Returns a raw List, so callers get no element type check.
     */
    static List access$200(RankingActivity activity) {
        return (List) OmasStub.omasObject(1843, new Object[]{activity});
    }

    /**
     * The result is cast to the raw wrapper type b_2.
     */
    static b_2 access$300(RankingActivity activity) {
        return (b_2) OmasStub.omasObject(1844, new Object[]{activity});
    }

    static ShareBean access$400(RankingActivity activity) {
        return (ShareBean) OmasStub.omasObject(1845, new Object[]{activity});
    }

    /**
     * Private setup steps take no arguments, so only this is forwarded.
     */
    private void initEvents() {
        OmasStub.omasVoid(1846, new Object[]{this});
    }

    private void initRecyclerView() {
        OmasStub.omasVoid(1847, new Object[]{this});
    }

    /**
     * Static entry point: only the Context is forwarded, since the call is made without a
     * RankingActivity instance.
     */
    public static void startRankingActivity(Context context) {
        OmasStub.omasVoid(1848, new Object[]{context});
    }

    /**
     * The int from OmasStub.omasInt is returned directly as the index.
     */
    public int getCurrentViewIndex() {
        return OmasStub.omasInt(1849, new Object[]{this});
    }

    public void initData(String type) {
        OmasStub.omasVoid(1850, new Object[]{this, type});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The primitive request and result codes are autoboxed into the array alongside the
        // Intent.
        OmasStub.omasVoid(1851, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1852, new Object[]{this});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1853, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(1854, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from OmasStub.omasBoolean is returned unchanged, and Android treats true as
        // the key event being handled.
        return OmasStub.omasBoolean(1855, new Object[]{this, keyCode, event});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Network success callback; the request id what and the Response are forwarded together
        // with this.
        OmasStub.omasVoid(1856, new Object[]{this, what, response});
    }
}
